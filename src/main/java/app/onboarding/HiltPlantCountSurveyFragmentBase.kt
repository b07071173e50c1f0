/*
 * Lets Hilt inject PlantCountSurveyFragment. One FragmentComponentManager is built lazily under a
 * lock, and the fragment's context and layout inflater are wrapped so they resolve through that
 * component. A Hilt view-model factory is also supplied. Each onAttach overload builds the context
 * wrapper before injecting, and injection runs once per instance. The subclass must be
 * PlantCountSurveyFragment, or the cast before injection throws.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import greg.io.care_app_android.ui.onboarding.PlantCountSurveyFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_PlantCountSurveyFragment : Fragment, GeneratedComponentManager<Any> {
  private var fragmentContextWrapper: ContextWrapper? = null
  private var contextReady: Boolean = false

  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentLock: Any = Any()

  private var injected: Boolean = false

  public constructor() : super()

  public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  override fun generatedComponent(): Any {
    // The volatile field lets later calls skip the lock, and the second null check inside the lock
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  private fun initContext() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this)
      contextReady = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
    }
  }

  public override fun getContext(): Context? {
    // With no host context, this returns null unless contextReady was set from the flag; once set,
    // the existing wrapper is returned even after detach.
    if (super.getContext() == null && !contextReady) {
      return null
    }
    initContext()
    return fragmentContextWrapper
  }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getFragmentFactory(this,
      super.defaultViewModelProviderFactory)

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    initContext()
    // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
    // pass.
    if (!injected) {
      injected = true
      val _comp = generatedComponent() as Hilt_PlantCountSurveyFragment_GeneratedInjector
      this as PlantCountSurveyFragment
      _comp.injectPlantCountSurveyFragment(this)
    }
  }

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // A retained fragment reattached to another activity would keep a wrapper for the old one, so
    // a differing activity throws IllegalStateException here.
    check(fragmentContextWrapper == null ||
        FragmentComponentManager.findActivity(fragmentContextWrapper!!) === activity) {
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
    initContext()
    if (!injected) {
      injected = true
      val _comp = generatedComponent() as Hilt_PlantCountSurveyFragment_GeneratedInjector
      this as PlantCountSurveyFragment
      _comp.injectPlantCountSurveyFragment(this)
    }
  }
}
