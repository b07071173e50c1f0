/*
 * Adds Hilt field injection to a species-card bottom sheet dialog. On the first attach it wraps
 * the host context, lazily builds a fragment component and injects the concrete
 * SpeciesCardDialogFragment through SpeciesCardSheetEntryPoint. After that, getContext and
 * onGetLayoutInflater hand out the wrapped context so that lookups and inflated views reach that
 * component, and view models come from Hilt's fragment factory.
 */
package app.navigation.args

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.speciescard.SpeciesCardDialogFragment

/**
 * Subclasses must be SpeciesCardDialogFragment: onAttach casts this to that type, and any other
 * subclass fails with ClassCastException on attach.
 */
abstract class HiltSpeciesCardBottomSheet : BottomSheetDialogFragment, GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var contextWrapper: android.content.ContextWrapper? = null
    var contextInjected = false
    /**
     * Set before inject runs. In androidx, onAttach(Context) calls onAttach(Activity) when the
     * host has an activity, so without this flag injection would run twice.
     */
    var injectionDone = false

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the block above assigned the manager if it was
        // missing.
        return this.componentManager!!.generatedComponent()
    }


    final override fun getContext(): Context? {
        // Before attach, or after detach while contextInjected is false, there is no context to
        // wrap, so null is returned instead of failing in ensureContextWrapper.
        return if (super.getContext() == null && !this.contextInjected) {
            null
        } else {
            this.ensureContextWrapper()
            this.contextWrapper
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read only on the first wrap; super.getContext() must be non-null here, otherwise the
            // assertion throws NullPointerException.
            this.contextInjected = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    public final override fun onAttach(context: Context) {
        // super runs first so that the base context exists when ensureContextWrapper reads it.
        super.onAttach(context)
        this.ensureContextWrapper()
        if (!this.injectionDone) {
            this.injectionDone = true
            run {
                val generatedComponent = this.generatedComponent() as SpeciesCardSheetEntryPoint
                val fragment = this as SpeciesCardDialogFragment
                generatedComponent.inject(fragment)
            }
        }
    }

    public final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    public final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        // A retained instance re-attached to a new activity still holds a wrapper for the old one,
        // so this throws IllegalStateException.
        check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        this.ensureContextWrapper()
        if (!this.injectionDone) {
            this.injectionDone = true
            run {
                val generatedComponent = this.generatedComponent() as SpeciesCardSheetEntryPoint
                val fragment = this as SpeciesCardDialogFragment
                generatedComponent.inject(fragment)
            }
        }
    }
}

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
interface SpeciesCardSheetEntryPoint {
    fun inject(fragment: SpeciesCardDialogFragment)
}
