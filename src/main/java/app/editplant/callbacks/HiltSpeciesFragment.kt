/*
 * Connects a species-selection fragment to Hilt. It builds one FragmentComponentManager lazily,
 * wraps the fragment's context and layout inflater so they belong to this fragment, and injects
 * the fragment on its first attach. The manager, context wrapper and injected flag stay set for
 * the fragment's lifetime. initContextWrapper has to run while the fragment is attached, since it
 * asserts the base context is non-null when it first builds the wrapper.
 */
package app.editplant.callbacks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import greg.io.care_app_android.ui.editplant.EditPlantSpeciesFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltSpeciesFragment : SpeciesSelectFragment(), GeneratedComponentManager<Any> {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var isHiltContext = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var injected = false

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the volatile read avoids taking componentLock once the manager
     * exists, and the check inside the lock keeps two threads from both creating a manager.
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
     * Returns null while unattached and the flag is off; otherwise it makes sure the wrapper
     * exists and returns it, which after detach only happens if the flag was enabled.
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
            // Set only alongside the first wrapper, so the flag is read from the context seen on
            // first attach.
            isHiltContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the superclass inflater so layouts inflated by this fragment use a context bound
        // to it.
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
        // Throws IllegalStateException if the existing wrapper belongs to another activity, since
        // a wrapper built for one activity is kept and never replaced.
        check(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity
        ) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        // Injection happens on the first attach only, whichever overload runs first; later
        // attaches leave the injected fields as they are.
        if (!injected) {
            injected = true
            // Throws ClassCastException unless the component implements EditPlantSpeciesComponent.
            val component = generatedComponent() as EditPlantSpeciesComponent
            // Only EditPlantSpeciesFragment may extend this base.
            component.inject(this as EditPlantSpeciesFragment)
        }
    }

    /**
     * Repeats the Activity overload's wrapper and injection steps but skips the same-activity
     * check.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            val component = generatedComponent() as EditPlantSpeciesComponent
            // Only EditPlantSpeciesFragment may extend this base.
            component.inject(this as EditPlantSpeciesFragment)
        }
    }
}
