/*
 * Connects a fragment to Hilt injection. It lazily builds a component manager, wraps the host
 * context so that lookups and inflated views see a fragment-scoped context, and injects the
 * SuperGregFragment subclass when it attaches. Both onAttach overloads run the same
 * wrap-then-inject sequence, and contextInjected limits injection to once per instance. getContext
 * hands out the wrapper instead of the raw context, and view-model creation is delegated to Hilt's
 * fragment factory.
 */
package app.iap.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.iap.SuperGregFragment

public abstract class BaseGregFragment : Fragment, GeneratedComponentManager<Any> {
    public constructor() : super()

    public constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var componentContext: ViewComponentManager.FragmentContextWrapper? = null

    /**
     * Set from FragmentContextFixFlag when the wrapper is built; when true, getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    private var injected: Boolean = false

    /**
     * Double-checked locking: because the field is volatile, a manager written under componentLock
     * is visible to other threads that read it without taking the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock: Any = Any()

    private var contextInjected: Boolean = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return checkNotNull(componentManager).generatedComponent()
    }

    private fun initContextWrapper() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            // This line runs only in the first pass, when super.getContext() was just used to
            // build the wrapper, so the non-null assertion holds whenever the fragment is
            // attached.
            injected = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // A detached fragment yields null unless the fix flag was on, in which case the wrapper
        // built earlier is returned.
        if (super.getContext() == null && !injected) {
            return null
        }
        initContextWrapper()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!contextInjected) {
            contextInjected = true
            // Both casts assume the component implements SuperGregFragmentInjector and that this
            // instance is a SuperGregFragment; otherwise a ClassCastException is thrown.
            val injector = generatedComponent() as SuperGregFragmentInjector
            injector.injectSuperGregFragment(this as SuperGregFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Views inflated through the returned inflater get a context wrapped for this fragment's
        // component.
        val inflator = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                inflator,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // A repeat attach to the same activity passes, but attaching to a different activity fails
        // the state check.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!contextInjected) {
            contextInjected = true
            val injector = generatedComponent() as SuperGregFragmentInjector
            injector.injectSuperGregFragment(this as SuperGregFragment)
        }
    }
}
