/*
 * Gives a bottom sheet dialog Hilt injection of its own. On attach, the host context is wrapped in
 * a FragmentContextWrapper, and the concrete GalleryBottomSheetDialogFragment is then injected
 * once from the component of a lazily built FragmentComponentManager. getContext and the layout
 * inflater hand out wrapped contexts, so views inflated here can reach the fragment's component.
 * ViewModels come from Hilt's fragment factory. The wrapper and both flags are set on the first
 * attach and never reset.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment

abstract class BaseGalleryBottomSheet : BottomSheetDialogFragment, GeneratedComponentManager<Any> {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var fragmentContextWrapper: FragmentContextWrapper? = null
    private var contextInjected = false
    /**
     * Volatile pairs with the double-checked lock in componentManager(), so a manager built on one
     * thread is seen by others without taking the lock again.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Object()
    private var hiltInjected = false

    /**
     * Falls back to the superclass factory for ViewModels that Hilt's fragment factory does not
     * handle.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    protected fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    private fun createComponentManager() = FragmentComponentManager(this)

    override fun getContext(): Context? {
        // With no base context and the flag false, this returns null instead of wrapping a null
        // context. Once contextInjected is true, the wrapper made at attach is returned even after
        // the base context is gone.
        if (super.getContext() == null && !contextInjected) return null

        ensureContextWrapper()
        return fragmentContextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ensureContextWrapper()
        // A repeat attach does not inject again, because injectHilt is guarded by hiltInjected.
        injectHilt()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        // Rewraps the inflater's context so views inflated for this sheet resolve against the
        // fragment wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this))
    }

    @Suppress("deprecation")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = fragmentContextWrapper
        // A repeat attach must come from the same activity as the first; otherwise check throws
        // IllegalStateException.
        check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        ensureContextWrapper()
        injectHilt()
    }

    private fun ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            // Runs only while no wrapper exists. contextInjected is read from the same base
            // context the wrapper was built on.
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextInjected =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    protected open fun injectHilt() {
        if (!hiltInjected) {
            // The flag is set before inject runs, so a repeat or reentrant call skips injection,
            // and the flag stays true even if inject throws.
            hiltInjected = true
            (generatedComponent() as GalleryBottomSheetGeneratedInjector).inject(this as GalleryBottomSheetDialogFragment)
        }
    }

    override final fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
}
