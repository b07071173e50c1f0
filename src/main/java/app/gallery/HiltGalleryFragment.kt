/*
 * Gives a TakeAPhotoFragment subclass the Hilt fragment setup: a component created on first use, a
 * wrapped context and member injection that runs once. Both onAttach overloads build the context
 * wrapper first and inject afterwards, so injected members are set before the later lifecycle
 * callbacks run. getContext and onGetLayoutInflater hand out wrapped contexts so that inflated
 * views can reach the fragment's component. contextWrapper, injected, contextReady and
 * componentManager carry this state between the calls.
 */
package app.gallery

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
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoFragment
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager as Hilt_GalleryFragment

abstract class HiltGalleryFragment : TakeAPhotoFragment(),
    Hilt_GalleryFragment<Any> {
    final override fun getContext(): Context? {
        // Returns null only when there is no host context and contextReady is false. Otherwise it
        // returns the wrapper, creating it if needed, even after the host context is gone.
        return if (super.getContext() == null && !contextReady) null else {
            initContextWrapper()
            contextWrapper
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Stops with an error if a wrapper already exists but was built for an activity other than
        // the one now attaching.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectIfNecessary()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectIfNecessary()
    }

    // Runs the generated member injection only once.
    private fun injectIfNecessary() {
        // The flag is set before the injection runs, so later attaches skip it.
        if (!injected) {
            injected = true
            // The cast to TakeAGalleryPhotoFragment means only that subclass can extend this base
            // without a cast failure.
            val injector = generatedComponent() as GalleryFragment_GeneratedInjector
            injector.injectGalleryFragment(this as TakeAGalleryPhotoFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    /** Creates a new instance of [ViewComponentManager.FragmentContextWrapper] if it has not already been created.  */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used rather than the override, because the override calls this
            // method and the two would recurse forever. The !! on the next line requires the
            // fragment to be attached.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            contextReady = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var injected = false

    var contextReady = false

    val componentLock = Any()

    /**
     * Volatile makes the double-checked creation in generatedComponent see a manager that is fully
     * built.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    final override fun generatedComponent(): Any {
        // The check before locking keeps calls cheap once the manager exists, and the check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
