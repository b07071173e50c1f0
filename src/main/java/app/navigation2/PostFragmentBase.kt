/*
 * Supplies the Hilt wiring for PostFragment. It creates the fragment's component on demand, routes
 * the context and layout inflater through FragmentComponentManager wrappers, and injects the
 * fragment when it first attaches. Because ensureContext runs before injection in both attach
 * paths, the wrapper is ready before any dependency is used. The wrapper, readiness flag and
 * injected flag persist for the life of the instance.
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
import greg.io.care_app_android.ui.post.PostFragment

abstract class PostFragmentBase : Fragment, GeneratedComponentManager<Any> {
    var contextWrapper: ContextWrapper? = null

    /**
     * Copied from FragmentContextFixFlag when the wrapper is created; when true, getContext still
     * returns the wrapper once the host context is null.
     */
    var isContextReady = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Volatile so that threads skipping the lock in generatedComponent still see a fully published
     * manager.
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
     * Creates the wrapper just once; the non-null assertion means the first call needs an attached
     * host context.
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
        // Fails if a wrapper built earlier belongs to another activity, since reusing it would
        // leave the fragment bound to the old host.
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        ensureContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as OnDismissListener
            injector.injectPostFragment(this as PostFragment)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        // Guards injection so that it runs only once per instance, even if both onAttach overloads
        // fire.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as OnDismissListener
            injector.injectPostFragment(this as PostFragment)
        }
    }

    /**
     * The returned inflater builds views with a Hilt context wrapper for this fragment instead of
     * the raw host inflater.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
