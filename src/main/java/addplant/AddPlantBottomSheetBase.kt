/*
 * Serves as the dependency-injection base for the add-plant bottom sheet. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater with it, so that
 * lookups from this fragment and its views reach the fragment's component. It injects on first
 * attach, guarded by a flag so that the two attach overloads inject only once.
 */
package addplant

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.scans.AddPlantConfirmationDialogFragment

abstract class AddPlantBottomSheetBase : BottomSheetDialogFragment, GeneratedComponentManager<Any> {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    var contextWrapper: ContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Uses double-checked locking: the volatile field plus the lock ensure that concurrent first
     * callers create only one manager. Nothing here resets the field to null, so it is set once
     * the block ends.
     */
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

    /**
     * Without the flag, a detached fragment returns null as usual. The flag only becomes true
     * inside ensureContextWrapper, after the wrapper has been created, so when the flag is set a
     * detached fragment keeps returning that earlier wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Runs its body once. It needs an attached base context, otherwise the !! throws, which is why
     * it is called only after super.onAttach.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    override fun onAttach(context: Context) {
        // In AndroidX, super.onAttach(context) forwards to onAttach(Activity) when an activity is
        // the host. That overload then usually creates the wrapper and injects first, and the
        // checks below do nothing.
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as AddPlantInjector
            // Fails fast when this base backs any other fragment class
            injector.injectAddPlantConfirmationDialogFragment(this as AddPlantConfirmationDialogFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Wraps the inflater so that views inflated for this sheet get the component-aware
        // context.
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to this same activity; otherwise an
        // IllegalStateException is thrown, which stops a retained instance from being reattached
        // to a new activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as AddPlantInjector
            // Fails fast when this base backs any other fragment class
            injector.injectAddPlantConfirmationDialogFragment(this as AddPlantConfirmationDialogFragment)
        }
    }
}
