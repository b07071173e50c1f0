/*
 * Gives SetCityFragment Hilt injection. It wraps the host context once, lazily creates a single
 * FragmentComponentManager, and on the first onAttach injects the SetCityFragment subclass through
 * SetCityFragmentInjector. getContext and the layout inflater expose wrapped contexts, and view
 * models come from Hilt's fragment factory. The first ensureContextWrapper call needs a host
 * context, because it dereferences super.getContext()!!.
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
import greg.io.care_app_android.ui.editprofile.SetCityFragment

/** Hilt base class for SetCityFragment. */
abstract class BaseSetCityFragment : Fragment, GeneratedComponentManager<Any> {
  /**
   * Created lazily on first need and kept for the fragment's life; the Activity attach check
   * compares against it.
   */
  private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null

  /**
   * Makes injection happen once even though both onAttach overloads try to inject.
   */
  private var injected: Boolean = false

  /**
   * Read from FragmentContextFixFlag when the wrapper is built; if set, getContext keeps returning
   * the wrapper without a host.
   */
  private var isHiltContext: Boolean = false

  /**
   * Volatile pairs with the lock below so the first unlocked read in generatedComponent is
   * reliable.
   */
  @Volatile private var componentManager: FragmentComponentManager? = null

  private val componentLock: Any = Any()

  public constructor() : super()

  public constructor(layoutResId: Int) : super(layoutResId)

  public override fun generatedComponent(): Any {
    // Only the first caller takes the lock; the second null check stops a duplicate manager when
    // two threads race.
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
   * Returns null only when there is no host context and the flag is off.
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
    // The inflater's context is wrapped so inflated views can reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this))
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as SetCityFragmentInjector).injectSetCityFragment(this as SetCityFragment)
    }
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapper = contextWrapper
    // Re-attaching to a different activity than the existing wrapper's makes checkState throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper)
        === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as SetCityFragmentInjector).injectSetCityFragment(this as SetCityFragment)
    }
  }
}
