/*
 * Gives the edit-profile fragment Hilt injection. On attach it wraps the host context and builds a
 * FragmentComponentManager lazily, only once. Its component, cast to EditProfileFragmentInjector,
 * then injects the EditProfileFragment subclass one time. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so views and lookups see the fragment's component. The view-model factory
 * goes through Hilt's fragment factory. ensureContextWrapper must first run while a host context
 * exists, since it dereferences super.getContext()!!.
 */
package app.editprofile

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
import greg.io.care_app_android.ui.editprofile.EditProfileFragment

/** Hilt base class for EditProfileFragment. */
abstract class BaseEditProfileFragment : Fragment, GeneratedComponentManager<Any> {
  /**
   * Built once by ensureContextWrapper and then reused; getContext returns it and the Activity
   * overload of onAttach checks it.
   */
  private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null

  /**
   * Set before injecting, so the second onAttach overload, or a later attach, does not inject
   * again.
   */
  private var injected: Boolean = false

  /**
   * While true, getContext keeps returning the wrapper even after the host context is gone.
   */
  private var isHiltContext: Boolean = false

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager set by another
   * thread.
   */
  @Volatile private var componentManager: FragmentComponentManager? = null

  private val componentLock: Any = Any()

  public constructor() : super()

  public constructor(layoutResId: Int) : super(layoutResId)

  public override fun generatedComponent(): Any {
    // Double-checked locking: the outer check skips the lock once built, and the inner one keeps
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized(componentLock) { if (componentManager == null) {
              componentManager = FragmentComponentManager(this) } } }
      return componentManager!!.generatedComponent()
  }

  private fun ensureContextWrapper() {
    if (contextWrapper == null) {
      val parentContext = super.getContext()
      contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this) as ViewComponentManager.FragmentContextWrapper
      isHiltContext = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
    }
  }

  /**
   * With no host context and the flag off, this returns null; otherwise it returns the wrapper,
   * building it first if needed.
   */
  public override fun getContext(): Context? {
    if (super.getContext() == null && !isHiltContext)
            { return null }
    ensureContextWrapper()
    return contextWrapper
  }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this,
        super.defaultViewModelProviderFactory)

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
    // Wraps the default inflater so views inflated by this fragment get a context tied to its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this))
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as EditProfileFragmentInjector).injectEditProfileFragment(this as EditProfileFragment)
    }
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapper = contextWrapper
    // An existing wrapper must belong to this same activity, or checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper)
        === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as EditProfileFragmentInjector).injectEditProfileFragment(this as EditProfileFragment)
    }
  }
}
