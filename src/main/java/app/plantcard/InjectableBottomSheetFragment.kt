/*
 * Base class that plugs a TimelineBottomSheetDialogFragment subclass into Hilt. On attach it wraps
 * the host context once, builds the fragment component on demand and injects members exactly once.
 * getContext, the layout inflater and the view-model factory are all routed through that wrapper
 * or component, so before the first attach getContext returns null. Both onAttach overloads run
 * the same wrap-then-inject steps, and a shared flag keeps the second one from injecting again.
 */
package app.plantcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment

abstract class InjectableBottomSheetFragment : BottomSheetDialogFragment, GeneratedComponentManager<Any> {

    private var contextWrapper: Context? = null
    private var hasInjectedContext: Boolean = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Object()
    /**
     * Ensures members are injected only once, even though both onAttach overloads reach the
     * injection block.
     */
    private var injected: Boolean = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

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

    override fun getContext(): Context? {
        // Returns null only before the first attach, or after detach when the fix flag was off;
        // otherwise it returns the wrapper built on attach.
        return if (super.getContext() == null && !hasInjectedContext) {
            null
        } else {
            ensureContextWrapper()
            contextWrapper
        }
    }

    /**
     * Combines the default factory with Hilt's view-model factory through
     * DefaultViewModelFactories, so view models requested from this fragment can be created by
     * Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasInjectedContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()

        if (!injected) {
            injected = true
            val injector = generatedComponent() as TimelineBottomSheetDialogFragment_GeneratedInjector
            // Smart-casts this for the injector; a subclass that is not a
            // TimelineBottomSheetDialogFragment fails here with ClassCastException.
            this as TimelineBottomSheetDialogFragment
            injector.injectTimelineBottomSheetDialogFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflaters from this fragment use a context wrapper bound to it, so views inflated
        // through them can reach the fragment's component.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Attaching to an activity other than the one the stored wrapper belongs to throws
        // IllegalStateException; the first attach passes because the wrapper is still null.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContextWrapper()

        if (!injected) {
            injected = true
            val injector = generatedComponent() as TimelineBottomSheetDialogFragment_GeneratedInjector
            this as TimelineBottomSheetDialogFragment
            injector.injectTimelineBottomSheetDialogFragment(this)
        }
    }
}
