/*
 * Lets a CreateReminderFragment subclass get its dependencies from Hilt: on attach it wraps the
 * context, lazily creates one FragmentComponentManager, and injects itself. The component is cast
 * to CreateReminderInjector and this to CreateReminderFragment, so attaching any other subclass
 * throws ClassCastException. The contextWrapper, disableGetContextFix and injectedFlag fields are
 * set on the first attach and never reset here.
 */
package reminders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import greg.io.care_app_android.ui.reminders.CreateReminderFragment

abstract class CreateReminderBaseFragment : Fragment, GeneratedComponentManager<Any> {
  private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
  private var disableGetContextFix = false
  @Volatile
  private var componentManager: FragmentComponentManager? = null
  
  constructor() : super()
  
  constructor(contentLayoutId: Int) : super(contentLayoutId)
  
  private val componentLock = Any()
  
  /**
   * Returns null while detached unless the fix flag was read as enabled, in which case the cached
   * wrapper is still returned.
   */
  override fun getContext(): Context? =
    if (super.getContext() == null && !disableGetContextFix) null else {
      ensureContextWrapper()
      contextWrapper
    }
  
  private fun ensureContextWrapper() {
    // The wrapper is created once, and super.getContext() must be non-null on that first call or
    // the !! throws.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
      disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
    }
  }
  
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(
        this, super.defaultViewModelProviderFactory
    )
  
  override fun generatedComponent(): Any {
    // Double-checked locking on the volatile field, so concurrent callers share a single manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  private var injectedFlag = false
  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    // Both onAttach overloads can run, and injectedFlag keeps injection to one time.
    if (!injectedFlag) {
      injectedFlag = true
      val injector = generatedComponent() as CreateReminderInjector
      val fragment = this as CreateReminderFragment
      injector.injectCreateReminderFragment(fragment)
    }
  }

  /**
   * Views inflated here get a fragment-bound wrapper as their context.
   */
  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
    LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // A second attach must resolve to the same activity instance as the existing wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.")
    ensureContextWrapper()
    if (!injectedFlag) {
      injectedFlag = true
      val injector = generatedComponent() as CreateReminderInjector
      val fragment = this as CreateReminderFragment
      injector.injectCreateReminderFragment(fragment)
    }
  }
  
}
