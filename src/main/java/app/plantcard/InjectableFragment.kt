/*
 * Base class that prepares a PlantContextMenuFragment subclass for Hilt injection. The first
 * attach wraps the host context with this fragment and creates a FragmentComponentManager, whose
 * component supplies the injector. Either onAttach overload then injects members once, and the
 * wrapper stays in use for getContext, inflation and view-model creation for the rest of the
 * fragment's life.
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

import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment

abstract class InjectableFragment : Fragment, GeneratedComponentManager<Any> {

    /**
     * Built once from the host context on first attach and never reset, so a later attach reuses
     * it.
     */
    private var contextWrapper: Context? = null
    private var hasInjectedContext: Boolean = false
    /**
     * Volatile so that a manager built on one thread is seen by other threads without taking
     * componentLock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Object()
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

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read from the raw host context; it decides whether getContext keeps
            // answering after detach.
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
     * With an activity host, super.onAttach(context) calls onAttach(Activity) below, which injects
     * first, and the injected flag then skips this block; without an activity host, this block
     * does the injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()

        if (!injected) {
            injected = true
            val injector = generatedComponent() as PlantContextMenuFragment_GeneratedInjector
            // Smart-casts this; only a PlantContextMenuFragment subclass passes, and the injector
            // fills its injected members.
            this as PlantContextMenuFragment
            injector.injectPlantContextMenuFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    /**
     * This deprecated overload is still called by the framework for activity hosts; it checks the
     * host before the stored wrapper is reused.
     */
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
            val injector = generatedComponent() as PlantContextMenuFragment_GeneratedInjector
            this as PlantContextMenuFragment
            injector.injectPlantContextMenuFragment(this)
        }
    }
}
