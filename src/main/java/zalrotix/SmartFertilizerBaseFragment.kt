/*
 * Adds Hilt dependency injection to the smart fertilizer reminders fragment. It creates a
 * FragmentComponentManager lazily, and it wraps the host context and layout inflater so lookups
 * reach the fragment's component. It injects the subclass on the first attach through
 * SmartFertilizerRemindersFragmentInjector. Any subclass other than
 * SmartFertilizerRemindersFragment fails that cast and throws ClassCastException during attach.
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
import greg.io.care_app_android.ui.care.SmartFertilizerRemindersFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager

abstract class SmartFertilizerBaseFragment : 
    Fragment, GeneratedComponentManager<Any> {
    /**
     * Built once from the host context and kept, so every later getContext call returns this same
     * wrapper.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Set from the context-fix flag. When it is true, getContext keeps returning the cached
     * wrapper after the host context is gone.
     */
    @JvmField
    var contextFixDisabled = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Never reset, so the fields are injected at most once per instance.
     */
    @JvmField
    var injected = false

    constructor() : super()

    /**
     * contentLayoutId goes to Fragment, whose default onCreateView then inflates that layout.
     */
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    // The component manager is created lazily with double-checked locking
    final override fun generatedComponent(): Any {
        // The @Volatile field means a thread taking this unlocked path still sees a fully
        // constructed manager.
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
     * This must first be called while attached. Otherwise, with no wrapper yet, the !! on
     * super.getContext() throws.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // Before attach, and after detach when the flag is off, null is returned rather than a
        // wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the default factory so that Hilt can build ViewModels requested through this fragment.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        // With an activity host this super call runs onAttach(Activity) first, so injection
        // normally happens there and the injected flag skips it here.
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as SmartFertilizerRemindersFragmentInjector
            this as SmartFertilizerRemindersFragment
            injector.injectSmartFertilizerRemindersFragment(this)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Throws IllegalStateException if the fragment already holds a wrapper for a different
        // activity than the one attaching now.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as SmartFertilizerRemindersFragmentInjector
            this as SmartFertilizerRemindersFragment
            injector.injectSmartFertilizerRemindersFragment(this)
        }
    }
}
