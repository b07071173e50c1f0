package app.tasks.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.managers.f
import greg.io.care_app_android.ui.tasks.TasksFragment
import kotlin.jvm.internal.e0_2
import util.Supplier
import viewmodel.HiltViewModelFactoryHelper

/**
 * Wraps the fragment context for Hilt and injects TasksFragment once, on the first attach.
 */
abstract class BaseTasksFragment :
    Fragment,
    Supplier {
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null

    private var hasBaseContext = false

    private val componentLock = Any()
    @Volatile
    private var componentManager: f? = null
    private var injected = false

    constructor()

    constructor(layoutId: Int) : super(layoutId)

    override fun getContext(): Context? {
        // Once super has no context, the wrapper is still returned only if the fix flag read true
        // when the wrapper was made.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return HiltViewModelFactoryHelper.createFactory(
            this,
            super.getDefaultViewModelProviderFactory(),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ensureContextWrapper()
        // The injected flag is shared by both onAttach overloads, so injection runs only once.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as TasksFragment_GeneratedInjector
            this as TasksFragment
            injector.update()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            ViewComponentManager.FragmentContextWrapper(layoutInflater, this),
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Reattaching with an activity other than the wrapper's is rejected, because the wrapper
        // is created only once.
        e0_2.P(
            contextWrapper == null ||
                f.c(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as TasksFragment_GeneratedInjector
            this as TasksFragment
            injector.update()
        }
    }

    /**
     * Returns the component held by the lazily created component manager.
     */
    override fun generatedComponent(): Any? {
        // Double-checked locking; the volatile field makes the new manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f(this)
                }
            }
        }
        return componentManager!!.b()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
            // The flag is read only once, together with the first wrapper.
            hasBaseContext = FragmentContextFixFlag.isFlagEnabled(super.getContext())
        }
    }
}
