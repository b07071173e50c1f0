/*
 * Adds Hilt injection to a fragment. A FragmentComponentManager, created lazily, supplies the
 * component. The fragment's context and its layout inflater are wrapped through that manager. The
 * first onAttach, whichever overload runs, builds the wrapper and injects the fragment as a
 * TimelineEventsFragment.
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
import greg.io.care_app_android.ui.plantcard.TimelineEventsFragment

/** Hilt base class of [TimelineEventsFragment]: wraps its context and injects it once on attach. */
@Suppress("RestrictedApi", "DiscouragedApi")
abstract class InjectableFragment2 : Fragment, GeneratedComponentManager<Any> {
    private var contextWrapper: Context? = null
    /**
     * Set at the same time as the wrapper; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    private var hiltAttached: Boolean = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val lock = Any()

    private var injected = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Builds the wrapper only once, and the base context must be non-null at that point or the !!
     * throws.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hiltAttached = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !hiltAttached) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads share injected, so injection happens once per instance; the cast
        // throws if the subclass is not a TimelineEventsFragment.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as TimelineEventsFragmentInjector
            this as TimelineEventsFragment
            injector.injectTimelineEventsFragment(this)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the inflater lets views inflated by this fragment see the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach must reach the same activity as the existing wrapper, so a retained
        // fragment reattached to another activity is rejected.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as TimelineEventsFragmentInjector
            this as TimelineEventsFragment
            injector.injectTimelineEventsFragment(this)
        }
    }
}
