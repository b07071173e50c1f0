/*
 * Gives a plain species-card fragment Hilt field injection. On the first attach it wraps the host
 * context, lazily creates the fragment component and injects SpeciesCardFragment through
 * SpeciesCardFragmentEntryPoint. From then on, getContext, the layout inflater and the view-model
 * factory all route through that component. Both onAttach overloads share the injectionDone flag,
 * so only the first one to run injects.
 */
package app.navigation.args

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.speciescard.SpeciesCardFragment

/**
 * Only SpeciesCardFragment may extend this class, since onAttach casts this to that type before
 * injecting.
 */
abstract class HiltSpeciesCardFragment :
    Fragment, GeneratedComponentManager<Any> {
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Dedicated monitor for creating componentManager, kept apart from any lock taken on the
     * fragment itself.
     */
    val componentLock = Any()
    var contextWrapper: android.content.ContextWrapper? = null
    var contextInjected = false
    var injectionDone = false

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Double-checked locking: at most one FragmentComponentManager is created even if threads race
     * on first use.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }


    fun ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Decides, once, whether getContext keeps returning the wrapper after
            // super.getContext() turns null.
            this.contextInjected = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        return if (super.getContext() == null && !this.contextInjected) {
            null
        } else {
            this.ensureContextWrapper()
            this.contextWrapper
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    public final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureContextWrapper()
        if (!this.injectionDone) {
            this.injectionDone = true
            run {
                val generatedComponent = this.generatedComponent() as SpeciesCardFragmentEntryPoint
                val fragment = this as SpeciesCardFragment
                generatedComponent.inject(fragment)
            }
        }
    }

    public final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        // Inflated views get a context carrying this fragment's component, so they can resolve
        // fragment-scoped bindings.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    public final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        // If a wrapper exists from an earlier attach, its activity must match the new one; a
        // different activity throws with the message below.
        check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        this.ensureContextWrapper()
        if (!this.injectionDone) {
            this.injectionDone = true
            run {
                val generatedComponent = this.generatedComponent() as SpeciesCardFragmentEntryPoint
                val fragment = this as SpeciesCardFragment
                generatedComponent.inject(fragment)
            }
        }
    }
}

/**
 * Installed in FragmentComponent so that the component returned by generatedComponent can be cast
 * to this interface.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
interface SpeciesCardFragmentEntryPoint {
    fun inject(fragment: SpeciesCardFragment)
}
