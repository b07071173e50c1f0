/*
 * Base for the edit-plant fragment that connects it to Hilt. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater so they are bound to
 * this fragment, and injects the fragment on its first attach. The manager, context wrapper and
 * injected flag live for the fragment's lifetime. initContextWrapper must run while attached, as
 * it asserts the base context is non-null when it first builds the wrapper.
 */
package app.editplant.callbacks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class InjectableFragment : Fragment, GeneratedComponentManager<Any> {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var isHiltContext = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var injected = false

    constructor() : super()
    /**
     * Lets a subclass pass its content layout to Fragment, which inflates it in the default
     * onCreateView.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the unlocked volatile read is fast once set, and the second check
     * inside componentLock keeps concurrent callers from creating two managers.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Gives null before attach while the flag is off; otherwise it creates the wrapper if needed
     * and returns it, so with the flag enabled the wrapper outlives detach.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !isHiltContext) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
                ) as ViewComponentManager.FragmentContextWrapper
            // Read only when the first wrapper is built, from the context present at that attach.
            isHiltContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the superclass inflater so views inflated for this fragment receive a context
        // bound to it.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws IllegalStateException if the cached wrapper was built for another activity,
        // because the wrapper is never rebuilt for a new one.
        check(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity
        ) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        // Guards against injecting twice; the first onAttach overload to run does the injection.
        if (!injected) {
            injected = true
            // Throws ClassCastException unless the component implements EditPlantFragmentInjector.
            val component = generatedComponent() as EditPlantFragmentInjector
            // Only EditPlantFragment may extend this base.
            component.inject(this as EditPlantFragment)
        }
    }

    /**
     * Runs the Activity overload's wrapper and injection steps but skips the same-activity check.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            val component = generatedComponent() as EditPlantFragmentInjector
            // Only EditPlantFragment may extend this base.
            component.inject(this as EditPlantFragment)
        }
    }
}
