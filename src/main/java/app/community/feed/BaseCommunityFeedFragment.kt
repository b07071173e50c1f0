/*
 * Base fragment that sets up dependency injection for CommunityFeedFragment. It lazily builds one
 * FragmentComponentManager, wraps the host context in a component context wrapper, and injects the
 * fragment on its first attach. getContext and the layout inflater both hand out that wrapper
 * instead of the raw host context. The wrapper must exist before injection, so each onAttach
 * overload initializes it first. The injected flag keeps either overload from injecting a second
 * time.
 */
package app.community.feed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment

abstract class BaseCommunityFeedFragment : Fragment, GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null
    var contextFixFlag = false
    /**
     * This is volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Double-checked locking creates the manager at most once, even under concurrent calls; the
     * lock is taken only while the manager is still null.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The wrapper and the flag are set only on the first call and never rebuilt. The call needs a
     * host context, because the !! throws when super.getContext() is null.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextFixFlag = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    /**
     * Returns null when there is no host context and the fix flag is false. When the flag is true,
     * the wrapper built earlier is returned even after the host context has gone.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixFlag) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * The fragment's default factory is passed through DefaultViewModelFactories, and view models
     * for this fragment are created with the factory that call returns.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Whichever onAttach overload runs first injects; the flag stops the other overload from
        // injecting again.
        if (!injected) {
            injected = true
            // Both casts assume that the component implements CommunityFeedFragmentInjector and
            // that this instance is a CommunityFeedFragment; otherwise they throw
            // ClassCastException.
            val injector = generatedComponent() as CommunityFeedFragmentInjector
            val fragment = this as CommunityFeedFragment
            injector.inject(fragment)
        }
    }

    /**
     * The inflater is rebuilt on the component context wrapper, so views inflated by this fragment
     * get the wrapper as their context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Compares the activity with that of the existing wrapper, so reattaching to a different
        // activity fails here.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as CommunityFeedFragmentInjector
            val fragment = this as CommunityFeedFragment
            injector.inject(fragment)
        }
    }
}
