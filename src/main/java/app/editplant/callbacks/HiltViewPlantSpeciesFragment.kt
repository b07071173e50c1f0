/*
 * Connects the species-viewing fragment to Hilt. A FragmentComponentManager is created lazily, the
 * fragment's context and layout inflater are wrapped so they are bound to this fragment, and the
 * fragment is injected on its first attach. The manager, wrapper and injected flag persist for the
 * fragment's lifetime. initContextWrapper may only run while attached, because it asserts a
 * non-null base context when the wrapper is first created.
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
import greg.io.care_app_android.ui.editplant.ViewPlantSpeciesFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltViewPlantSpeciesFragment : SpeciesSelectFragment() , GeneratedComponentManager<Any> {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var isHiltContext = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var injected = false

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the volatile field makes a manager built on another thread visible,
     * and the second check under componentLock ensures only one is ever built.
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
     * Unattached with the flag off gives null; in every other case the wrapper is created if
     * needed and returned, so an enabled flag keeps it available after detach.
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
            // Captured only once, together with the wrapper, from the context present at first
            // attach.
            isHiltContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Rewraps the inflater from the superclass so views it inflates get a context bound to
        // this fragment.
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
        // Throws IllegalStateException when a wrapper from a previous activity exists and a
        // different activity attaches, since the wrapper is cached and not rebuilt.
        check(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity
        ) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        // The flag makes injection happen once, on the first attach by either overload.
        if (!injected) {
            injected = true
            // Throws ClassCastException unless the component implements ViewSpeciesComponent.
            val component = generatedComponent() as ViewSpeciesComponent
            // Only ViewPlantSpeciesFragment may extend this base.
            component.inject(this as ViewPlantSpeciesFragment)
        }
    }

    /**
     * Performs the same wrapper and injection steps as the Activity overload, without checking the
     * activity.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            val component = generatedComponent() as ViewSpeciesComponent
            // Only ViewPlantSpeciesFragment may extend this base.
            component.inject(this as ViewPlantSpeciesFragment)
        }
    }
}
