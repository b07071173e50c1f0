/*
 * Hilt base for IntroAddPlantFragment. It routes getContext, the layout inflater and the default
 * view-model factory through the fragment's generated component, and it injects the fragment once
 * on attach. Whichever onAttach overload runs first builds the context wrapper via
 * FragmentComponentManager.createContextWrapper. It then calls injectIntroAddPlantFragment on the
 * entry point cast from generatedComponent(). The two constructors pass straight to Fragment; the
 * second forwards a layout id.
 */
package addplant2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.addplant.IntroAddPlantFragment

abstract class IntroAddPlantFragmentBase
    : Fragment, GeneratedComponentManager<Any> {

    protected open var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
        get() = field
        set(value) {
            field = value
        }

    private val componentLock: Any = Any()

    // Flipped before injecting so that later attach callbacks skip injection. Nothing shown here
    // resets it.
    private var injected = false

    // Records whether the get-context fix is disabled for this host. When true, getContext hands
    // out the wrapper even with no base context.
    protected open var contextInjected: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /** Lazily creates the component manager (double-checked locking) and returns its generated component. */
    final override fun generatedComponent(): Any {
        // Volatile read outside the lock. The repeated check under componentLock keeps to one
        // FragmentComponentManager per fragment.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = (FragmentComponentManager(this))
                }
            }
        }
        return (componentManager)!!.generatedComponent()
    }

    /** Creates the fragment context wrapper once, on first need. */
    private fun ensureContextWrapper() {
        // Built once and kept, so every later getContext returns the same wrapper instance.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = (FragmentComponentManager.createContextWrapper(context, this) as ViewComponentManager.FragmentContextWrapper)
            contextInjected = (FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()))
        }
    }

    final override fun getContext(): Context? {
        // A null base context with contextInjected false means the fragment is not attached, so
        // callers get null.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as IntroAddPlantFragmentEntryPoint
            entryPoint.injectIntroAddPlantFragment(this as IntroAddPlantFragment)
        }
    }

    /** [LayoutInflater] built on a fragment context wrapper around the inflater from `super.onGetLayoutInflater`. */
    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(bundle)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = this.contextWrapper
        // Guards against a retained fragment being attached to a second activity, which the old
        // wrapper would still point at.
        check(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as IntroAddPlantFragmentEntryPoint
            entryPoint.injectIntroAddPlantFragment(this as IntroAddPlantFragment)
        }
    }

    constructor() : super() {}

    constructor(layoutId: Int) : super(layoutId) {}
}
