/*
 * Base class that lets Hilt inject a TimelineAddNoteFragment subclass on attach, and gives it a
 * context, layout inflater and view-model factory tied to its fragment component. The component
 * manager is created on the first generatedComponent call and reused by every later call.
 * Attaching wraps the host context once and then injects once, guarded by injected. Both onAttach
 * overloads share that path, so whichever runs first performs the injection.
 */
package app.plantcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import greg.io.care_app_android.ui.plantcard.TimelineAddNoteFragment

abstract class InjectableAddNoteFragment : Fragment, GeneratedComponentManager<Any> {

    /**
     * Host context wrapped with this fragment, built on first attach and never reset afterwards.
     */
    private var contextWrapper: Context? = null
    /**
     * Set from FragmentContextFixFlag when the wrapper is built; when true, getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    private var hasInjectedContext: Boolean = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Object()
    private var injected: Boolean = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun generatedComponent(): Any {
        // Double-checked locking: once the volatile field is set, the unlocked read skips the
        // lock, and the second check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Needs an attached fragment: super.getContext() is null before attach, and the !!
            // would throw.
            hasInjectedContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    override fun getContext(): Context? {
        return if (super.getContext() == null && !hasInjectedContext) {
            null
        } else {
            ensureContextWrapper()
            contextWrapper
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * With an activity host, super.onAttach(context) calls onAttach(Activity), which injects
     * first, so the injected flag usually skips the block below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()

        if (!injected) {
            injected = true
            val injector = generatedComponent() as TimelineAddNoteFragment_GeneratedInjector
            this as TimelineAddNoteFragment
            injector.injectTimelineAddNoteFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContextWrapper()

        if (!injected) {
            injected = true
            val injector = generatedComponent() as TimelineAddNoteFragment_GeneratedInjector
            this as TimelineAddNoteFragment
            injector.injectTimelineAddNoteFragment(this)
        }
    }
}
