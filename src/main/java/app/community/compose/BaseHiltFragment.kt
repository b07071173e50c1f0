/*
 * Gives a fragment a lazily built Hilt component, injects it once on attach, and routes its
 * context, layout inflater and ViewModel factory through that component. Both onAttach overloads
 * call ensureContextWrapper and then inject if the injected flag is still false, so whichever runs
 * first does the work. The context wrapper is built once from the base context and cached, and
 * getContext hands it out. generatedComponent guards creation of the shared
 * FragmentComponentManager with componentLock.
 */
package app.community.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.fragment.context.FragmentContextFixFlag
import greg.io.care_app_android.ui.community.ComposeFragment

/**
 * @property componentManager Lazily created manager of the generated component.
 *
 * @property componentLock [componentManager] creation lock.
 *
 * @property contextWrapper A cached context wrapper around the super getter for [Fragment.getContext].
 *
 * @property disableGetContextFix When set, [getContext] returns the context wrapper even while the base [Fragment.getContext] is null.
 *
 * @property injected If we have started the injection process.
 */
public abstract class BaseHiltFragment : Fragment, GeneratedComponentManager<Any?> {
    public constructor() : super()

    public constructor(contentLayoutId: Int) : super(contentLayoutId)


    /**
     * Volatile so a thread that sees this field set also sees a fully built manager, which the
     * unlocked first test in generatedComponent relies on.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null


    val componentLock: Any = Any()


    var contextWrapper: ContextWrapper? = null


    var disableGetContextFix: Boolean = false

    var injected: Boolean = false


    /**
     * The generated component must implement ComposeFragmentInjector and the subclass must be a
     * ComposeFragment, or the casts throw ClassCastException. Setting injected before inject makes
     * the other onAttach overload, which the base call may also run, skip injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        ensureContextWrapper()
        if (!injected) {
            injected = true

            val componentManagerInterface = generatedComponent() as ComposeFragmentInjector

            val fragment = this as ComposeFragment

            componentManagerInterface.inject(fragment)
        }
    }

    /**
     * Returns null while the base context is null unless disableGetContextFix is set; otherwise it
     * returns the cached wrapper, so callers get the component-aware context rather than the base
     * one.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            ensureContextWrapper()
            contextWrapper
        }
    }


    /**
     * Wraps the base factory with Hilt's fragment factory, which keeps the base one as its
     * delegate.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // A wrapper cached by an earlier attach must resolve to this same activity instance;
        // attaching to a different activity throws IllegalStateException.
        val contextWrapper = contextWrapper

        /**
         * Checks that a cached context wrapper belongs to the activity being attached.
         */
        check(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity
        ) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }

        ensureContextWrapper()
        if (!injected) {
            injected = true

            val componentManagerInterface = generatedComponent() as ComposeFragmentInjector

            val fragment = this as ComposeFragment

            componentManagerInterface.inject(fragment)
        }

    }

    /**
     * Builds the wrapper only once, so later calls reuse it and the fix flag keeps its first
     * value. It expects an attached fragment, since the flag lookup asserts that the base context
     * is non-null.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
        }
    }

    /**
     * Each call wraps the base inflater in a new component context, so views it inflates can find
     * the fragment's component through their context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
     * test inside the lock keeps two threads from both creating one.
     */
    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(
                        this
                    )
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
