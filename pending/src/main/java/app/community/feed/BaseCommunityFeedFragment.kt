package app.community.feed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.HiltViewModelFactoryHelper
import app.fragment.context.FragmentContextFixFlag
import components.ComponentHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment
import kotlin.jvm.internal.e0_2

/**
 * Base for CommunityFeedFragment that supplies a lazily built component, a wrapped context and
 * one-time injection.
 */
abstract class BaseCommunityFeedFragment : Fragment, ComponentHolder {
    var componentContext: ViewComponentManager.FragmentContextWrapper? = null
    var contextFixFlag = false
    /**
     * Volatile together with the lock gives double-checked creation, so component() builds at most
     * one manager across threads.
     */
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.f? = null
    val componentManagerLock = Any()
    var injected = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    final override fun component(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.f(this)
                }
            }
        }
        return componentManager!!.b()
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ViewComponentManager.FragmentContextWrapper(context, this)
            // The flag is read once, when the wrapper is first built, and needs a non-null base
            // context here.
            contextFixFlag = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // Without a base context, null is returned unless contextFixFlag is set; then the cached
        // wrapper is returned.
        if (super.getContext() == null && !contextFixFlag) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return HiltViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // injected prevents a second injection when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true
            val injector = component() as CommunityFeedFragmentInjector
            val fragment = this as CommunityFeedFragment
            injector.inject()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a wrapper context tied to this fragment.
        return LayoutInflater.from(ViewComponentManager.FragmentContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Compares the activity with f.c of the existing wrapper, so reattaching to a different
        // activity fails here.
        e0_2.P(
            componentContext == null || dagger.hilt.android.internal.managers.f.c(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = component() as CommunityFeedFragmentInjector
            val fragment = this as CommunityFeedFragment
            injector.inject()
        }
    }
}
