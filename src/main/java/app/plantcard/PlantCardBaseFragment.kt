/*
 * Base fragment that builds its injection component on demand and injects the concrete
 * PlantCardFragment once when attached. It wraps the context and layout inflater with
 * FragmentComponentManager wrappers and supplies a Hilt-aware ViewModel factory. Both onAttach
 * overloads call super first, so the base context exists when the wrapper is made.
 */
package app.plantcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import greg.io.care_app_android.ui.plantcard.PlantCardFragment

abstract class PlantCardBaseFragment : Fragment, GeneratedComponentManager<Any> {
  var contextWrapper: Context? = null
  @Volatile
  var componentManager: FragmentComponentManager? = null
  val componentLock = Any()
  /**
   * Set before injecting, so the two onAttach overloads inject at most once between them.
   */
  var injected = false
  var contextInjected = false

  constructor() : super()

  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  fun initContextWrapper() {
    // Creates the wrapper only once. It needs the base context, so it must run while attached.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      // When the flag is set, getContext keeps returning the wrapper after the base context is
      // gone.
      contextInjected = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
    }
  }

  /**
   * Returns `null` while the fragment has no context of its own, unless the
   * get-context fix is disabled.
   */
  override fun getContext(): Context? {
    return if (super.getContext() != null || contextInjected) {
      initContextWrapper()
      contextWrapper
    } else {
      null
    }
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    initContextWrapper()
    if (!injected) {
      // The cast means only a PlantCardFragment can attach without a ClassCastException.
      injected = true
      (generatedComponent() as PlantCardFragmentInjector).injectPlantCardFragment(this as PlantCardFragment)
    }
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
  }

  @Deprecated("Deprecated in Java")
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // Attaching again to a different activity fails with IllegalArgumentException, since the
    // existing wrapper is tied to the first activity.
    require(
      contextWrapper == null || FragmentComponentManager
        .findActivity(contextWrapper) === activity
    ) {
      "onAttach called multiple times with different Context! Hilt Fragments"
        .plus(" should not be retained.")
    }
    initContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as PlantCardFragmentInjector).injectPlantCardFragment(this as PlantCardFragment)
    }
  }
}
