/*
 * Base bottom-sheet dialog fragment that connects the popup dialog to Hilt. It lazily builds a
 * FragmentComponentManager and wraps the dialog's context, layout inflater and ViewModel factory
 * so they use that component. The first onAttach, through either overload, creates the context
 * wrapper once and injects the dialog through the PlantVisionCallback component interface. The
 * injected flag keeps injection from running twice when both overloads are called during one
 * attach.
 */
package greg.io.care_app_android.ui.plantvision

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.fragment.context.FragmentContextFixFlag
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class PlantvisionPopupDialogFragmentBase : BottomSheetDialogFragment, GeneratedComponentManager<Any> {
  // ContextWrapper for the component manager.
  var contextWrapper: ContextWrapper? = null
  /**
   * Set from FragmentContextFixFlag when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the base context is null.
   */
  var disableGetContextFix = false
  /**
   * Builds the wrapper only once; every later call returns at once, so the flag is read just one
   * time.
   */
  fun ensureContextWrapper() {
    if (contextWrapper == null) {
      val superContext = super.getContext()
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this)
      // The !! throws if the dialog is not attached, so this must run after attachment.
      disableGetContextFix = FragmentContextFixFlag.isFlagEnabled(super.getContext()!!)
    }
  }

  final override fun getContext(): Context? {
                // A null base context yields null, unless the fix is disabled and a wrapper
                // already exists.
                if (super.getContext() != null || disableGetContextFix) {
                    ensureContextWrapper()
                    return contextWrapper
                } else {
                    return null;
                }
            }

  constructor() {}

  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {}

  // Creates the `FragmentComponentManager` on first use and returns its generated component.
  final override fun generatedComponent(): Any {
    // Double-checked locking on the volatile field means only one manager is created even if two
    // threads get here first.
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

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    // The wrapper must exist before injection so that injected code sees the Hilt-wrapped context.
    ensureContextWrapper()
    if (!injected) {
      injected = true
      (generatedComponent() as PlantVisionCallback).injectPlantvisionPopupDialogFragment(this as PlantvisionPopupDialogFragment)
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated by the dialog get the component-aware context, not the plain host context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
  }

  /**
   * The Hilt factory is tried first and the default factory is passed as the fallback.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // Fails when a wrapper from an earlier attach points at a different activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments " +
            "should not be retained."
    )
    ensureContextWrapper()
    // The injected flag is shared with the other onAttach overload, so whichever runs first does
    // the injection.
    if (!injected) {
      injected = true
      (generatedComponent() as PlantVisionCallback).injectPlantvisionPopupDialogFragment(this as PlantvisionPopupDialogFragment)
    }
  }

  // Whether injection has already been performed.
  var injected = false
}
