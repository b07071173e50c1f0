package app.feed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import greg.io.care_app_android.ui.feed.FeedFragment

abstract class HiltFragmentBase : Fragment, ii.b_2 {
    private var contextWrapper: FragmentContextWrapper? = null
    private var contextInjected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injectionDone = false

    constructor()

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Double-checked locking on a volatile field means concurrent first calls create exactly one
     * component manager. Later calls skip the lock.
     */
    final override fun b(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextInjected = ei.a_2.a(super.getContext())
        }
    }

    /**
     * Returns null before attach unless contextInjected is set. Otherwise callers always get the
     * wrapper, never the raw context.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureContextWrapper()
            contextWrapper
        }
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return gi.a_2.a(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        // Fragment.onAttach(Context) also calls onAttach(Activity). This flag makes whichever
        // override runs first inject, and only once.
        if (!injectionDone) {
            injectionDone = true
            val injector = b() as FeedFragmentInjector
            val fragment = this as FeedFragment
            injector.inject()
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        // Views inflated by this fragment receive a context wrapped with this fragment.
        return LayoutInflater.from(FragmentContextWrapper(super.onGetLayoutInflater(bundle), this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The wrapper keeps the first context, so reattaching to a different activity fails with
        // IllegalStateException.
        check(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureContextWrapper()
        if (!injectionDone) {
            injectionDone = true
            val injector = b() as FeedFragmentInjector
            val fragment = this as FeedFragment
            injector.inject()
        }
    }
}
