/*
 * Lets Hilt inject ReferralSourceFragment. A FragmentComponentManager is created lazily under a
 * lock and reused. The fragment's context and layout inflater are wrapped to resolve through it,
 * and a Hilt view-model factory is provided. Each attach callback builds the context wrapper
 * first, then injects once. The subclass must be ReferralSourceFragment, or the cast before
 * injection fails.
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
import greg.io.care_app_android.ui.onboarding.ReferralSourceFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_ReferralSourceFragment : Fragment, GeneratedComponentManager<Any> {
  private var fragmentContextWrapper: ContextWrapper? = null
  private var contextReady: Boolean = false

  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentLock: Any = Any()

  private var injected: Boolean = false

  public constructor() : super()

  public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  override fun generatedComponent(): Any {
    // Double-checked creation: the volatile read avoids locking once a manager exists, and the
    // inner check keeps concurrent first calls from building two managers.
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
    // Returns null when there is no host context and contextReady is unset; otherwise the wrapper
    // is built on first use and then reused.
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
    // Set before injecting so a second onAttach overload in the same attach does not inject again.
    if (!injected) {
      injected = true
      val _comp = generatedComponent() as Hilt_ReferralSourceFragment_GeneratedInjector
      this as ReferralSourceFragment
      _comp.injectReferralSourceFragment(this)
    }
  }

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Throws IllegalStateException if the existing wrapper belongs to a different activity, since
    // that wrapper would still point at the old one.
    check(fragmentContextWrapper == null ||
        FragmentComponentManager.findActivity(fragmentContextWrapper!!) === activity) {
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
    initContext()
    if (!injected) {
      injected = true
      val _comp = generatedComponent() as Hilt_ReferralSourceFragment_GeneratedInjector
      this as ReferralSourceFragment
      _comp.injectReferralSourceFragment(this)
    }
  }
}
