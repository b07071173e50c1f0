/*
 * Hilt base for the photo-taking fragment. It gives TakeAPhotoFragment a component-backed context,
 * view-model factory and layout inflater, and it injects the fragment's members once, on first
 * attach. Either attach callback builds a shared FragmentContextWrapper through
 * ensureContextWrapper. It then casts generatedComponent() to TakeAPlantPhotoFragmentEntryPoint
 * and calls inspect on the concrete TakeAPlantPhotoFragment. getContext and onGetLayoutInflater
 * both hand out wrappers built on this fragment, so views inflated here and lookups through the
 * context resolve against the fragment's component.
 */
package addplant2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import greg.io.care_app_android.ui.addplant.TakeAPlantPhotoFragment

abstract class TakeAPlantPhotoFragmentBase
    : TakeAPhotoFragment(), GeneratedComponentManager<Any> {

    // Built by ensureContextWrapper and reused by every later getContext call. It stays null until
    // that method first runs.
    protected open var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
        get() = field
        set(value) {
            field = value
        }

    private val componentLock: Any = Any()

    // Guards against injecting twice when both onAttach overloads run during one attach.
    private var injected = false

    // True when the Hilt get-context fix is disabled. In that case getContext keeps returning the
    // wrapper even once super.getContext() is null.
    protected open var contextInjected: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /** Lazily creates the component manager (double-checked locking) and returns its generated component. */
    final override fun generatedComponent(): Any {
        // The unlocked read relies on @Volatile, so a manager built on another thread is seen
        // complete. The second check inside the lock stops two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = (FragmentComponentManager(this))
                }
            }
        }
        return (componentManager)!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, the base context is null and contextInjected is still false, so null is
        // returned instead of a wrapper around nothing.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContextWrapper()
        return (contextWrapper) as Context?
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as TakeAPlantPhotoFragmentEntryPoint
            entryPoint.inspect(this as TakeAPlantPhotoFragment)
        }
    }

    /** [LayoutInflater] built on a fragment context wrapper around the inflater from `super.onGetLayoutInflater`. */
    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(bundle)
        return LayoutInflater.from(ViewComponentManager.FragmentContextWrapper(baseInflater, this))
    }

    /** Creates the fragment context wrapper once, on first need. */
    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = (ViewComponentManager.FragmentContextWrapper(context, this) as ViewComponentManager.FragmentContextWrapper)
            contextInjected = (FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()))
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = this.contextWrapper
        // A wrapper left from an earlier attach must belong to this same activity. Reattaching to
        // a different activity fails here with IllegalStateException.
        check(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as TakeAPlantPhotoFragmentEntryPoint
            entryPoint.inspect(this as TakeAPlantPhotoFragment)
        }
    }
}
