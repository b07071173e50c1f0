/*
 * Wires Hilt injection into the settings fragment: it builds a component manager lazily, wraps the
 * host context so lookups resolve through that component, and injects dependencies on first
 * attach. Both onAttach overloads share contextWrapper and injected, so whichever runs first
 * creates the wrapper and injects, and the other finds that work already done. Injection casts
 * this to SettingsFragment, so only that subclass may extend it.
 */
package settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.settings.SettingsFragment

abstract class HiltFragment : Fragment, GeneratedComponentManager<Any> {
    @JvmField
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * Taken from the get-context-fix flag; when it is true, getContext keeps returning the wrapper
     * even after the host context is gone.
     */
    @JvmField
    var contextCreated: Boolean = false
    @JvmField
    var injected: Boolean = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully built
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null
    @JvmField
    val componentLock = Any()

    final override fun generatedComponent(): Any {
        // Double-checked locking takes the lock only while the manager is missing, and the second
        // check keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Before attach, and when the fix flag is not set, callers get null instead of a wrapper
        // around a missing context.
        if (super.getContext() == null && !contextCreated) {
            return null
        }
        initializeContext()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        // The androidx base may call the Activity overload from here, and that overload then does
        // the wrapping and injection first.
        super.onAttach(context)
        initializeContext()
        // Injects the fragment's dependencies only once.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as SettingsFragmentInjector
            val fragment = this as SettingsFragment
            injector.injectSettingsFragment(fragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Suppress("DEPRECATION", "RestrictedApi")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as SettingsFragmentInjector
            val fragment = this as SettingsFragment
            injector.injectSettingsFragment(fragment)
        }
    }
}
