package reminders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.context.FragmentContextFixFlag
import app.lifecycle.ViewModelFactoryHelper
import app.util.StateChecks
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import greg.io.care_app_android.ui.reminders.ReminderFrequencyFragment
import util.Supplier

/**
 * Sets up Hilt injection. The subclass must be ReminderFrequencyFragment, because onAttach casts
 * to it.
 */
abstract class ReminderFrequencyBaseFragment : Fragment, Supplier {
  private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
  private var injected = false
  @Volatile
  private var componentManager: FragmentComponentManager? = null
  
  constructor() : super()
  
  constructor(contentLayoutId: Int) : super(contentLayoutId)
  
  private val componentLock = Any()
  
  /**
   * Returns null before attach unless the context fix flag was enabled; otherwise it returns the
   * wrapped context.
   */
  override fun getContext(): Context? =
    if (super.getContext() == null && !injected) null else {
      ensureContextWrapper()
      contextWrapper
    }
  
  /**
   * The wrapper is built only once, and the flag is read from the same base context.
   */
  private fun ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
      injected = FragmentContextFixFlag.isFlagEnabled(super.getContext())
    }
  }
  
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    return ViewModelFactoryHelper.createInjectingFactory(
        this, super.getDefaultViewModelProviderFactory()
    )
  }
  
  /**
   * Double-checked locking: the volatile field lets callers skip the lock once the manager has
   * been created.
   */
  override fun get(): Any {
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
    // Both onAttach overloads may fire for one attach, so the flag makes injection happen only
    // once.
    if (!injectedFlag) {
      injectedFlag = true
      val injector = get() as ReminderFrequencyInjector
      val fragment = this as ReminderFrequencyFragment
      injector.injectReminderFrequencyFragment()
    }
  }

  /**
   * Inflated views receive a wrapped context so they can reach this fragment's component.
   */
  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
    LayoutInflater.from(
        ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // Reattaching to a different activity would reuse a stale wrapper, so that case fails fast.
    StateChecks.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.")
    ensureContextWrapper()
    if (!injectedFlag) {
      injectedFlag = true
      val injector = get() as ReminderFrequencyInjector
      val fragment = this as ReminderFrequencyFragment
      injector.injectReminderFrequencyFragment()
    }
  }
  
}
