package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBindingBase extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  /** Binding setup. */
  public DualButtonBindingBase(Object bindingComponent, View root, Button primaryButton, Button secondaryButton) {
    super(bindingComponent, root, 0);
    // Both fields share the Button type, so swapped arguments still compile and bind the wrong
    // views.
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
