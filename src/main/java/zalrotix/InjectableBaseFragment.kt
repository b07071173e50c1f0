/*
 * Adds Hilt dependency injection to the care details fragment. A lazily created
 * FragmentComponentManager supplies the component, and the host context and inflater are wrapped
 * so lookups reach it. The first attach injects the subclass through InjectableFragmentInjector.
 * Only the no-argument Fragment constructor is available, so subclasses cannot pass a content
 * layout id.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager

abstract class InjectableBaseFragment : 
    Fragment(), GeneratedComponentManager<Any> {
    /**
     * Created once on first use and then reused, so getContext returns the same wrapper on every
     * call.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Taken from the context-fix flag. When it is true, getContext still answers with the cached
     * wrapper after detach.
     */
    @JvmField
    var contextFixDisabled = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * This flag is never cleared, so re-attaching the same instance skips injection.
     */
    @JvmField
    var injected = false

    // The component manager is created lazily with double-checked locking
    final override fun generatedComponent(): Any {
        // The @Volatile field lets a thread that skips the lock see a fully built manager.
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
     * The first call must happen while attached, because the !! on super.getContext() throws when
     * there is neither a wrapper nor a host context.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    final override fun getContext(): Context? {
        // Before attach, and after detach when the flag is off, the answer is null rather than a
        // wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the default factory so Hilt can build ViewModels requested through this fragment.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        // When an activity hosts the fragment, this super call already runs onAttach(Activity),
        // and the injected check there keeps injection to one run.
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as InjectableFragmentInjector
            // The cast throws at attach if the subclass is not a CareDetailsFragment.
            this as CareDetailsFragment
            injector.injectInjectableFragment(this)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this inflater see the wrapped context, so they can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as InjectableFragmentInjector
            this as CareDetailsFragment
            injector.injectInjectableFragment(this)
        }
    }
}
