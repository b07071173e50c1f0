/*
 * Base fragment that connects the capture fragment to Hilt by building its component lazily. It
 * wraps the fragment's context, inflater and ViewModel factory in that component. Either onAttach
 * overload creates the context wrapper and injects the fragment. The injected flag stops a second
 * injection when both overloads run.
 */
package greg.io.care_app_android.ui.plantvision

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
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class PlantVisionCaptureFragmentBase : Fragment, GeneratedComponentManager<Any> {
  // ContextWrapper for the component manager.
  var contextWrapper: ContextWrapper? = null
  /**
   * Read from the flag when the wrapper is first made; when true, getContext keeps returning the
   * wrapper after the base context is gone.
   */
  var disableGetContextFix = false
  constructor()

  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {}

  // Creates the FragmentComponentManager on first use and returns its generated component.
  final override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field skips the lock once it is set, and the check
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  // Holds a reference to the component manager used to pull the generated component.
  @Volatile
  var componentManager: FragmentComponentManager? = null

  // Used to enforce synchronization when creating the component manager.
  val componentManagerLock = Any()

  /**
   * Only the first call does work. It needs a non-null base context, because the !! throws when
   * the fragment is not attached.
   */
  fun ensureContextWrapper() {
    if (contextWrapper == null) {
      val superContext = super.getContext()
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this)
      disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
    }
  }

  final override fun getContext(): Context? {
                // When attached, this returns the Hilt wrapper rather than the host context. When
                // detached, it returns null unless the fix is disabled.
                if (super.getContext() != null || disableGetContextFix) {
                    ensureContextWrapper()
                    return contextWrapper
                } else {
                    return null;
                }
            }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    // Setting the flag before the injection call means the other onAttach overload will not inject
    // again.
    if (!injected) {
      injected = true
      (generatedComponent() as PlantVisionListener).injectPlantVisionCaptureFragment(this as PlantVisionCaptureFragment)
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Wrapping the inflater's context lets views inflated by this fragment reach the fragment
    // component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
  }

  /**
   * Hilt's factory is used first, with the default factory as its fallback.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // A wrapper left from an earlier attach must belong to the same activity; otherwise this fails
    // with the message below.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments " +
            "should not be retained."
    )
    ensureContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as PlantVisionListener).injectPlantVisionCaptureFragment(this as PlantVisionCaptureFragment)
    }
  }

  // Whether injection has already been performed.
  var injected = false
}
