/*
 * Abstract binding with no view fields that only forwards the root and component, with zero
 * observed local fields, to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding2 extends ViewDataBinding {
  public ViewBaseBinding2(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
