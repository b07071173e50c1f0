package addplant

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import greg.io.care_app_android.ui.scans.ScansFragment

/**
 * Base for ScansFragment. It provides the Hilt fragment component and a wrapped context, and
 * injects exactly once.
 */
abstract class ScansFragmentBase : Fragment, ii.b_2 {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    var contextWrapper: FragmentContextWrapper? = null
    var hasContext = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking. componentManager is volatile so the unlocked read sees a fully built
     * manager.
     */
    override fun b(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return (componentManager as FragmentComponentManager?)!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only before attach with no recorded context. After that it always returns
        // the wrapper.
        if (super.getContext() == null && !hasContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return gi.a_2.a(
            this, super.getDefaultViewModelProviderFactory()
        )
    }

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created on first attach and kept. The activity check in onAttach(Activity) relies on
            // this first wrapper.
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            hasContext = ei.a_2.a(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        // This may run onAttach(Activity) first, which can inject before the check below.
        super.onAttach(context)
        ensureContextWrapper()
        // injected guards against the second onAttach overload injecting again.
        if (!injected) {
            injected = true
            val injector = b() as ScansFragmentInjector
            // Fails fast when this base backs any other fragment class
            this as ScansFragment
            injector.injectScansFragment()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views see the wrapped context and this fragment's component.
        return LayoutInflater.from(FragmentContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws when reattached to another activity, which happens only if the fragment outlives
        // its host.
        kotlin.jvm.internal.e0_2.P(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = b() as ScansFragmentInjector
            // Fails fast when this base backs any other fragment class
            this as ScansFragment
            injector.injectScansFragment()
        }
    }
}
