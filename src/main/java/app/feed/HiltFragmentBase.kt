/*
 * Base fragment that sets up Hilt field injection for FeedFragment. It creates one
 * FragmentComponentManager on first use and passes both the fragment's context and its layout
 * inflater through that manager's context wrapper. The fragment is injected once, on its first
 * attach. Both onAttach overloads share the injectionDone flag, so whichever runs first does the
 * injection and the other skips it. The context wrapper is built once and reused from then on.
 */
package app.feed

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
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.feed.FeedFragment

abstract class HiltFragmentBase : Fragment, GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private var contextInjected = false
    /**
     * Volatile, so a manager created inside the synchronized block in generatedComponent is
     * visible to other threads on their unlocked first check.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injectionDone = false

    constructor()

    constructor(layoutId: Int) : super(layoutId)

    final override fun generatedComponent(): Any {
        // Double-checked locking: the lock is taken only while the manager is still null, so at
        // most one manager is ever created.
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
            // Records the flag once, when the wrapper is built, and getContext reads it later. The
            // !! throws if this runs before the fragment has a host context.
            contextInjected = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // Returns null only when the fragment has no host context and the flag was off. Otherwise
        // it returns the cached wrapper, which can still be returned after detach.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureContextWrapper()
            contextWrapper
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injectionDone) {
            injectionDone = true
            // Both casts throw ClassCastException unless the component implements
            // FeedFragmentInjector and this instance is a FeedFragment.
            val injector = generatedComponent() as FeedFragmentInjector
            val fragment = this as FeedFragment
            injector.inject(fragment)
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        // Views inflated through this inflater receive the Hilt-wrapped context rather than the
        // plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        check(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureContextWrapper()
        if (!injectionDone) {
            injectionDone = true
            val injector = generatedComponent() as FeedFragmentInjector
            val fragment = this as FeedFragment
            injector.inject(fragment)
        }
    }
}
