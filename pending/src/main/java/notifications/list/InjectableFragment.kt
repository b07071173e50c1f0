package notifications.list

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import greg.io.care_app_android.ui.notifications.NotificationsFragment
import kotlin.jvm.internal.e0_2

/**
 * Hilt base class of [NotificationsFragment]: wraps the fragment's context and injects
 * the fragment once it is attached.
 */
abstract class InjectableFragment : Fragment, ii.b_2<Any> {
    var componentContext: ViewComponentManager.FragmentContextWrapper? = null
    var contextLoaded = false

    @Volatile
    var componentManager: FragmentComponentManager? = null

    val _componentLock = Any()

    var injected = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    final override fun b(): Any {
        if (componentManager == null) {
            // Double-checked under _componentLock, with @Volatile on the field, so racing callers
            // share one FragmentComponentManager.
            synchronized(_componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initContextWrapper() {
        // Built once and kept. A later attach reuses the first wrapper, which is why
        // onAttach(Activity) checks that the activity matches.
        if (componentContext == null) {
            val parentContext = super.getContext()
            componentContext = ViewComponentManager.FragmentContextWrapper(parentContext, this)
            contextLoaded = ei.a_2.a(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Null only before attach. Otherwise this is the lazily built component wrapper, never the
        // raw parent context.
        return if (super.getContext() == null && !contextLoaded) {
            null
        } else {
            initContextWrapper()
            return componentContext
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = gi.a_2.a(
            this,
            super.defaultViewModelProviderFactory
        )

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()

        // Both onAttach overloads can run during one attach. The flag keeps injection to a single
        // time.
        if (!injected) {
            injected = true
            val injector = b() as NotificationsFragmentInjector
            // Throws ClassCastException for any subclass other than NotificationsFragment.
            this as NotificationsFragment
            injector.injectNotificationsFragment()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment receive the component-aware context.
        return LayoutInflater.from(
            ViewComponentManager.FragmentContextWrapper(
                inflater,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Passes on the first attach or on a re-attach to the same activity.
        e0_2.P(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()

        if (!injected) {
            injected = true
            val injector = b() as NotificationsFragmentInjector
            this as NotificationsFragment
            injector.injectNotificationsFragment()
        }
    }


}
