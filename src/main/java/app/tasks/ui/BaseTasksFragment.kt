/*
 * Base for TasksFragment that wraps the fragment's context, builds its component lazily and
 * injects the fragment once, on whichever onAttach runs first. getContext returns the wrapper
 * rather than the raw context. onGetLayoutInflater returns an inflater built on a wrapper around
 * the default one. The component manager is created at most once, even when several threads ask
 * for it.
 */
package app.tasks.ui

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
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.tasks.TasksFragment

abstract class BaseTasksFragment :
    Fragment,
    GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null

    /**
     * Set from FragmentContextFixFlag when the wrapper is made; while true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private var hasBaseContext = false

    private val componentLock = Any()
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Shared by both onAttach overloads, so injection runs at most once per instance.
     */
    private var injected = false

    constructor()

    constructor(layoutId: Int) : super(layoutId)

    override fun getContext(): Context? {
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as TasksFragmentInjector
            injector.inject(this as TasksFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this),
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException if a wrapper already exists and its activity is not this
        // activity, that is, when the fragment is attached to a different host.
        Preconditions.checkState(
            contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as TasksFragmentInjector
            injector.inject(this as TasksFragment)
        }
    }

    /**
     * Returns the component held by the lazily created component manager.
     */
    override fun generatedComponent(): Any? {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and the lock keeps two threads from each creating one.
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
            // Runs only while the wrapper is null, so the flag is read once; the !! below throws
            // NullPointerException if the fragment has no base context yet.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }
}
