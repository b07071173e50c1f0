package app.care

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.fragment.context.FragmentContextFixFlag
import greg.io.care_app_android.ui.managecare.ManageCareFragment
import util.Supplier
import viewmodel.HiltViewModelFactoryHelper

abstract class InjectableFragment: Fragment, Supplier {

    constructor(): super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private val componentLock = Any()

    @Volatile
    internal var componentManager: FragmentComponentManager? = null

    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null

    private var injected = false

    private var contextInjected = false


    final override fun get(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first attached context and reused on every later call.
            contextWrapper = ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
            contextInjected = FragmentContextFixFlag.isFlagEnabled(super.getContext())
        }
    }

    override final fun getContext(): Context? {
        // Before attach this returns null unless the flag was read as enabled; once set,
        // contextInjected keeps the wrapper returned after detach.
        return if (contextInjected || super.getContext() != null) {
            initContextWrapper()
            contextWrapper
        } else {
            null
        }
    }

    override final fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return HiltViewModelFactoryHelper.createFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override final fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the inflater gives views inflated here a context tied to this fragment.
        return LayoutInflater.from(
            ViewComponentManager.FragmentContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    override final fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // Fragment.onAttach(Context) also calls onAttach(Activity) for activity hosts, so this
        // flag keeps the graph from being initialised twice.
        if (!injected) {
            injected = true
            val initializer = get() as ManageCareInjector
            // Throws ClassCastException for any subclass other than ManageCareFragment.
            val fragment = this as ManageCareFragment
            initializer.initDependencyGraph()
        }
    }

    override final fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach must resolve to the same activity the wrapper was built from; otherwise
        // this throws IllegalStateException.
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        if (!injected) {
            injected = true
            val initializer = get() as ManageCareInjector
            val fragment = this as ManageCareFragment
            initializer.initDependencyGraph()
        }
    }
}
