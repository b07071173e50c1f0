/*
 * Keeps the primary and secondary buttons of a two-button layout, and can inflate that layout with
 * the library's default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class DualButtonBindingBase extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  /** Binding setup. */
  public DualButtonBindingBase(Object bindingComponent, View root, Button primaryButton, Button secondaryButton) {
    super(bindingComponent, root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public static DualButtonBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal is generic, so its result is cast to this type on return. attachToRoot
    // decides whether the inflated view is added to root or only uses it for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_guides_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
