/*
 * Base for the tutorial popup dialog that hooks it into Hilt injection. A FragmentComponentManager
 * is created lazily and supplies the component. The fragment's context and inflater are wrapped so
 * consumers get the injection-aware context. The concrete TutorialPopupFragment is injected once,
 * during attach. View model creation is routed through Hilt's default factory. Both onAttach
 * overloads build the context wrapper before injecting, because getContext and the component
 * depend on it.
 */
package popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import greg.io.care_app_android.ui.popup.TutorialPopupFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class TutorialPopupFragmentBase : DialogFragment, GeneratedComponentManager<Any?> {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Volatile with the lock below forms double-checked creation, so no thread sees a half-built
     * manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Object()
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second null check under the lock stops concurrent first calls from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Created on the first attach or getContext call and kept for the fragment's lifetime.
     */
    private var contextWrapper: ContextWrapper? = null

    private var disableGetContextFix = false

    override fun getContext(): Context? {
        // Gives null while detached, unless the flag turned that off; then the stored wrapper is
        // returned, or initializeContextWrapper throws on super.getContext()!! if none was built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeContextWrapper()
        return contextWrapper
    }

    private fun initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    /**
     * One flag shared by inject and both onAttach overloads, so injection happens a single time
     * whichever path runs first.
     */
    private var injected = false

    /** Injects once; onAttach normally has done it already. */
    fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as TutorialPopupComponent).inject(this as TutorialPopupFragment)
        }
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContextWrapper()
        if (!injected) {
            injected = true
            val component = generatedComponent() as TutorialPopupComponent
            // Fails fast when the subclass is not a TutorialPopupFragment
            this as TutorialPopupFragment
            component.inject(this)
        }
    }

    override fun onGetLayoutInflater(
        savedInstanceState: Bundle?
    ): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the wrapped context rather than the raw one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = contextWrapper
        // Throws if the stored wrapper's activity differs from the new one, which happens when the
        // fragment is retained across hosts.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                    === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initializeContextWrapper()
        if (!injected) {
            injected = true
            val component = generatedComponent() as TutorialPopupComponent
            // Fails fast when the subclass is not a TutorialPopupFragment
            this as TutorialPopupFragment
            component.inject(this)
        }
    }

    /**
     * Delegates to Hilt's factory, with the superclass factory as its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory
        )
}
