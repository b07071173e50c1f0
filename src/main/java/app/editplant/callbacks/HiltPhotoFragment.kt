/*
 * Connects a photo-taking fragment to Hilt. It builds one FragmentComponentManager lazily, wraps
 * the fragment's context and layout inflater so they are tied to this fragment, and injects the
 * fragment on its first attach. The component manager, context wrapper and injected flag are state
 * kept for the fragment's whole lifetime. initContextWrapper needs the fragment attached, because
 * it asserts the base context is non-null the first time it runs.
 */
package app.editplant.callbacks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import greg.io.care_app_android.ui.editplant.EditPlantPhotoFragment
import dagger.hilt.internal.GeneratedComponentManager as Supplier

abstract class HiltPhotoFragment : TakeAPhotoFragment(), Supplier<Any> {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var isHiltContext = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var injected = false

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a manager that
     * another thread has published, and the second check under componentLock stops two threads
     * from each creating one.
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

    /**
     * Before attach the base context is null and isHiltContext is false, so this returns null;
     * once the wrapper exists with the flag enabled, the wrapper keeps being returned even after
     * the base context is gone.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !isHiltContext) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
                ) as ViewComponentManager.FragmentContextWrapper
            // Read only when the wrapper is first made; it decides whether getContext still
            // returns the wrapper after the base context becomes null.
            isHiltContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Rewraps the superclass inflater so views inflated through it get a context tied to this
        // fragment.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws IllegalStateException when a wrapper made for an earlier activity exists and a
        // different activity now attaches, because the cached wrapper is never rebuilt.
        check(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity
        ) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        // The flag limits injection to the first attach, whichever onAttach overload runs first,
        // so fields are not injected twice.
        if (!injected) {
            injected = true
            // The component must implement ImmutableSequence, or this cast throws
            // ClassCastException.
            val component = generatedComponent() as ImmutableSequence
            // Only EditPlantPhotoFragment may extend this base.
            component.inject(this as EditPlantPhotoFragment)
        }
    }

    /**
     * Same steps as the Activity overload, but without the same-activity check.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            val component = generatedComponent() as ImmutableSequence
            // Only EditPlantPhotoFragment may extend this base.
            component.inject(this as EditPlantPhotoFragment)
        }
    }
}
