/*
 * Supplies the Hilt wiring for PhotoViewerFragment. It builds the fragment's component lazily,
 * wraps the host context and layout inflater through FragmentComponentManager, and injects the
 * fragment on its first attach. Each attach calls ensureContext before injecting, so the wrapper
 * already exists when dependencies arrive. contextWrapper, isContextReady and injected stay set
 * across later attaches of the same instance.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.post.PhotoViewerFragment

abstract class PhotoViewerFragmentBase : Fragment, GeneratedComponentManager<Any> {
    var contextWrapper: ContextWrapper? = null

    /**
     * Set from FragmentContextFixFlag when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    var isContextReady = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentLock = Any()

    var injected = false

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
     * Builds the wrapper only once; the non-null assertion needs a host context, so the first call
     * must come after attach.
     */
    fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            isContextReady = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !isContextReady) {
            return null
        }
        ensureContext()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Rejects reuse with a wrapper that was built for a different activity, because the cached
        // wrapper would still point at the old one.
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        ensureContext()
        // The flag keeps injection to a single time, even if both onAttach overloads run for the
        // same attach.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as OnRefreshListener
            injector.injectPhotoViewerFragment(this as PhotoViewerFragment)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as OnRefreshListener
            injector.injectPhotoViewerFragment(this as PhotoViewerFragment)
        }
    }

    /**
     * Inflation goes through a Hilt context wrapper tied to this fragment rather than through the
     * plain host inflater.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
