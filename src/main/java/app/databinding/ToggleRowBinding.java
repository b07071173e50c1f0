package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a settings-style row: a label, a switch and a divider view.
 */
public abstract class ToggleRowBinding extends ViewDataBinding {
  public final View divider;

  public final TextView label;

  public final SwitchCompat toggle;

  public ToggleRowBinding(Object _bindingComponent, View _root,
      View divider, TextView label, SwitchCompat toggle) {
    // 0 observable local fields, so the switch state is not observed through this binding.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.label = label;
    this.toggle = toggle;
  }
}
