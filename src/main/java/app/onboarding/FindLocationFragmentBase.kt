/*
 * Sets up Hilt for a fragment with a lazily built component manager, a context wrapper made on
 * first attach, and one-time injection through FindLocationFragmentInjector. getContext and the
 * layout inflater hand out contexts wrapped for this fragment. The subclass must be a
 * FindLocationFragment, or the casts throw.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.onboarding.FindLocationFragment

/** Hilt base class for [FindLocationFragment]; injects it on first attach. */
abstract class FindLocationFragmentBase : Fragment, GeneratedComponentManager<Any> {
  @Volatile
  var componentManager: FragmentComponentManager? = null
  /**
   * Monitor used only by generatedComponent while it creates the manager.
   */
  val componentLock: Any = Object()
  var injected: Boolean = false
  /**
   * Built once in initContextWrapper and never reset here, so a later attach keeps the first
   * wrapper.
   */
  var contextWrapper: ContextWrapper? = null
  // set when Hilt's getContext() fix is disabled
  var isHiltContext: Boolean = false

  constructor() : super()

  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    // The block above guarantees the field is set before this unwrap.
    return componentManager!!.generatedComponent()
  }

  /**
   * Does nothing once a wrapper exists, so isHiltContext is also read only on the first call.
   */
  fun initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun getContext(): Context? {
    if (super.getContext() == null && !isHiltContext) {
      return null
    }
    initContextWrapper()
    return contextWrapper
  }

  /**
   * Hands the fragment's own default factory to Hilt's getFragmentFactory, which returns the
   * factory used for this fragment's ViewModels.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this,
          super.defaultViewModelProviderFactory)

  @CallSuper
  final override fun onAttach(context: Context) {
    super.onAttach(context)
    initContextWrapper()
    if (!injected) {
      injected = true
      val generator : Any = generatedComponent()
      (generator as FindLocationFragmentInjector).injectFindLocationFragment(this as FindLocationFragment)
    }
  }

  @CallSuper
  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    // Rewraps the inflater's context in one tied to this fragment, so inflated views see the Hilt
    // context.
    var layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater,
        this))
  }

  @CallSuper
  @Deprecated("Deprecated in Java")
  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapper = contextWrapper
    Preconditions.checkState(wrapper == null ||
        FragmentComponentManager.findActivity(wrapper) === activity,
        ("onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."))
    initContextWrapper()
    // After the activity check, both attach overloads share this once-only injection.
    if (!injected) {
      injected = true
      val generator : Any = generatedComponent()
      (generator as FindLocationFragmentInjector).injectFindLocationFragment(this as FindLocationFragment)
    }
  }
}
