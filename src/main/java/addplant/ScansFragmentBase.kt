/*
 * Serves as the dependency-injection base for the scans fragment. It creates one
 * FragmentComponentManager on demand and uses it to wrap the base context and the layout inflater.
 * It injects once on first attach, and whichever attach overload runs first does the injecting.
 */
package addplant

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.scans.ScansFragment

abstract class ScansFragmentBase : Fragment, GeneratedComponentManager<Any> {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    var contextWrapper: ContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Concurrent first calls create only one manager: the null check is repeated under
     * componentLock and the field is volatile. The field is never cleared, so the !! below always
     * finds a value.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return (componentManager as FragmentComponentManager?)!!.generatedComponent()
    }

    /**
     * Returns null while detached unless the fix flag is on. Because the flag and the wrapper are
     * set together, an enabled flag means a detached fragment still returns the wrapper it was
     * given at attach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Creates the wrapper and reads the flag only on the first call; the !! requires the fragment
     * to be attached already.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    override fun onAttach(context: Context) {
        // When an activity hosts the fragment, the AndroidX super call invokes onAttach(Activity),
        // so the wrapper and injection normally already exist by the next line.
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as ScansFragmentInjector
            // Fails fast when this base backs any other fragment class
            injector.injectScansFragment(this as ScansFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Views inflated through this inflater resolve dependencies from this fragment's
        // component.
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws IllegalStateException if a previously created wrapper points at a different
        // activity than the one now attaching.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as ScansFragmentInjector
            // Fails fast when this base backs any other fragment class
            injector.injectScansFragment(this as ScansFragment)
        }
    }
}
