/*
 * Gives the notifications fragment a lazily built Hilt component and swaps its context for a Hilt
 * wrapper, so views and view models made by the fragment see that component. Both onAttach
 * overloads share one path: check the host, build the wrapper once, then inject once. The injected
 * flag keeps the fragment from being injected twice when both overloads run. getContext,
 * onGetLayoutInflater and the view-model factory all route through Hilt helpers.
 */
package notifications.list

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
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.notifications.NotificationsFragment

/**
 * Hilt base class of [NotificationsFragment]: wraps the fragment's context and injects
 * the fragment once it is attached.
 */
abstract class InjectableFragment : Fragment, GeneratedComponentManager<Any> {
    /**
     * Built once by initContextWrapper and kept afterwards; getContext hands out this wrapper
     * rather than the host context.
     */
    var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    var disableGetContextFix = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val _componentLock = Any()

    /**
     * Set before injecting, so a later onAttach skips injection.
     */
    var injected = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    final override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once built, and the inner check
        // stops two threads that both saw null from making two managers.
        if (componentManager == null) {
            synchronized(_componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initContextWrapper() {
        if (componentContext == null) {
            val parentContext = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this)
            // Reached only when a host context exists (from onAttach, or from getContext past its
            // null check), so the !! holds on these paths.
            disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // Example: once detached, with the flag false this returns null, while with it true the
        // wrapper made at attach time is still returned.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initContextWrapper()
            return componentContext
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()

        if (!injected) {
            injected = true
            // Assumes the component implements NotificationsFragmentInjector and that this object
            // is a NotificationsFragment; otherwise the cast throws ClassCastException.
            val injector = generatedComponent() as NotificationsFragmentInjector
            injector.injectNotificationsFragment(this as NotificationsFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Rewraps the inflater's context so views inflated by this fragment can reach the Hilt
        // component.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails if the fragment is reattached to a different activity, since the existing wrapper
        // still points at the first one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()

        if (!injected) {
            injected = true
            val injector = generatedComponent() as NotificationsFragmentInjector
            injector.injectNotificationsFragment(this as NotificationsFragment)
        }
    }


}
