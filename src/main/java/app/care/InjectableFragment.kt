/*
 * Attaches a fragment to its Hilt dependency graph by hand. On the first onAttach it builds the
 * context wrapper, lazily creates a FragmentComponentManager under a lock, and asks that
 * component, cast to ManageCareInjector, to initialise the fragment; the injected flag limits this
 * to once. getContext, the layout inflater and the ViewModel factory are each wrapped with Hilt's
 * helpers around the same fragment.
 */
package app.care

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.fragment.context.FragmentContextFixFlag
import greg.io.care_app_android.ui.managecare.ManageCareFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class InjectableFragment: Fragment, GeneratedComponentManager<Any> {

    constructor(): super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private val componentLock = Any()

    @Volatile
    internal var componentManager: FragmentComponentManager? = null

    private var contextWrapper: ContextWrapper? = null

    private var injected = false

    private var contextInjected = false


    /**
     * Double-checked locking: the volatile field lets the unlocked read skip the lock once the
     * manager exists, and the second check inside the lock stops two threads from each building
     * one.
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

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // This body only runs while the host context is non-null: onAttach calls it after
            // super.onAttach, and getContext reaches it before the wrapper exists only when
            // super.getContext() is non-null.
            contextInjected = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    /**
     * Once contextInjected is set, the wrapper keeps being returned even after the host context is
     * gone; otherwise null is returned while detached.
     */
    override final fun getContext(): Context? {
        return if (contextInjected || super.getContext() != null) {
            initContextWrapper()
            contextWrapper
        } else {
            null
        }
    }

    override final val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override final fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    override final fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // The framework can call both onAttach overloads during one attach, so this flag keeps the
        // graph from being initialised twice.
        if (!injected) {
            injected = true
            val initializer = generatedComponent() as ManageCareInjector
            val fragment = this as ManageCareFragment
            initializer.initDependencyGraph(fragment)
        }
    }

    override final fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Rejects a later attach to an activity other than the one the existing wrapper was built
        // from.
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        if (!injected) {
            injected = true
            val initializer = generatedComponent() as ManageCareInjector
            val fragment = this as ManageCareFragment
            initializer.initDependencyGraph(fragment)
        }
    }
}
