/*
 * Supplies Hilt plumbing for a fragment: a lazily created FragmentComponentManager, a context
 * wrapper built from the attached base context, and one-time member injection. Both onAttach
 * overloads call super first, so super.getContext() is set before inject() reads it. They then
 * cast the component to Refreshable and inject the fragment, and the injected flag stops a second
 * injection when both overloads run. getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package allresults.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of [AllSpeciesResultsFragment]: wraps the fragment's context and injects the fragment on attach.
 */
abstract class HiltFragmentBase : Fragment, GeneratedComponentManager<Any> {
    constructor()

    constructor(id: Int) : super(id)

    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false

    /**
     * Volatile together with the lock makes the double-checked creation in generatedComponent
     * yield one manager even when threads race.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun inject() {
        // The wrapper and the flag are computed once per instance; super.getContext()!! throws if
        // this runs before a context is attached.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    // Without a base context and without the flag, behave like a plain fragment and return null.
    override fun getContext(): Context? {
        return if (!(super.getContext() == null && !disableGetContextFix)) {
            inject()
            contextWrapper
        } else {
            null
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            // The flag is set before injecting, so a later attach skips this step; the cast
            // assumes the generated component implements Refreshable.
            val injector = this.generatedComponent() as Refreshable
            injector.injectAllSpeciesResultsFragment(this as AllSpeciesResultsFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // A fresh wrapper is built around the base inflater's context on each call, unlike
        // getContext, which reuses the single stored wrapper.
        val contextWrapper = FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
        return LayoutInflater.from(contextWrapper)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On a repeated attach the wrapper already exists, and checkState throws
        // IllegalStateException unless it still resolves to the same activity.
        contextWrapper?.let {
            Preconditions.checkState(
                    FragmentComponentManager.findActivity(it) === activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        }

        inject()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as Refreshable
            injector.injectAllSpeciesResultsFragment(this as AllSpeciesResultsFragment)
        }
    }

    private var injected = false
}
