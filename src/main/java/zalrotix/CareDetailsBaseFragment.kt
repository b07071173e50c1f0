/*
 * Gives the care details container fragment Hilt dependency injection. It builds a
 * FragmentComponentManager lazily and wraps the host context and layout inflater so lookups reach
 * the fragment's component. On the first attach it injects the subclass once. The injection step
 * casts this to CareDetailsContainerFragment, so any other subclass throws ClassCastException when
 * it attaches.
 */
package zalrotix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.managers.FragmentComponentManager
import greg.io.care_app_android.ui.care.CareDetailsContainerFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager

abstract class CareDetailsBaseFragment : 
    Fragment, GeneratedComponentManager<Any> {
    /**
     * Wrapper around the host context, built on first use and then returned by getContext from
     * then on.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * When the context-fix flag is on, getContext keeps returning the cached wrapper even after
     * the host context becomes null.
     */
    @JvmField
    var contextFixDisabled = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * This flag is never reset, so attaching the same instance again does not inject it a second
     * time.
     */
    @JvmField
    var injected = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    // The component manager is created lazily with double-checked locking
    final override fun generatedComponent(): Any {
        // componentManager is @Volatile, so a thread that skips the lock still sees a fully
        // published manager.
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
     * This must first run while the fragment is attached. With no wrapper yet and no host context,
     * the !! on super.getContext() throws.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // Before attach, and after detach when the flag is off, callers get null instead of a
        // wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        // When an activity hosts the fragment, Fragment.onAttach(Context) calls
        // onAttach(Activity), so injection usually happens there and the injected check stops it
        // from running twice.
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as CareDetailsContainerFragmentInjector).injectCareDetailsContainerFragment(this as CareDetailsContainerFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // happens when the same instance is attached to a new activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as CareDetailsContainerFragmentInjector).injectCareDetailsContainerFragment(this as CareDetailsContainerFragment)
        }
    }
}
