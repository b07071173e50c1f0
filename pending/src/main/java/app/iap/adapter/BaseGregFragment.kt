package app.iap.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.managers.f
import greg.io.care_app_android.ui.iap.SuperGregFragment
import kotlin.jvm.internal.e0_2
import util.Supplier
import viewmodel.HiltViewModelFactoryHelper

public abstract class BaseGregFragment : Fragment, Supplier {
    public constructor() : super()

    public constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var componentContext: ViewComponentManager.FragmentContextWrapper? = null

    private var injected: Boolean = false

    @Volatile
    private var componentManager: f? = null

    private val componentLock: Any = Any()

    private var contextInjected: Boolean = false

    final override fun get(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f(this)
                }
            }
        }
        return checkNotNull(componentManager).b()
    }

    /**
     * The wrapper is built once and kept; injected records the flag for the context present at
     * that first call.
     */
    private fun initContextWrapper() {
        if (componentContext == null) {
            componentContext =
                ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
            injected = FragmentContextFixFlag.isFlagEnabled(super.getContext())
        }
    }

    /**
     * Returns null only while the fragment has no context and the flag was not set; otherwise
     * callers get the wrapper, never the raw context.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        }
        initContextWrapper()
        return componentContext
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return HiltViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory())
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // contextInjected keeps injection to one run, although both onAttach overloads reach this
        // point.
        if (!contextInjected) {
            contextInjected = true
            val injector = get() as SuperGregFragmentInjector
            this as SuperGregFragment
            injector.injectSuperGregFragment()
        }
    }

    /**
     * A new FragmentContextWrapper around the inflater is created on every call.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflator = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(
            ViewComponentManager.FragmentContextWrapper(
                inflator,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // Runs before initContextWrapper, so a first attach with no wrapper yet always passes; a
        // later attach to another activity fails.
        e0_2.P(
            componentContext == null || f.c(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!contextInjected) {
            contextInjected = true
            val injector = get() as SuperGregFragmentInjector
            this as SuperGregFragment
            injector.injectSuperGregFragment()
        }
    }
}
