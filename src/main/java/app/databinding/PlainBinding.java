/*
 * Binding base that holds no view fields and only forwards the root and component to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  /**
   * Takes the root before the component, then passes them in ViewDataBinding's order with 0
   * observable fields.
   */
  public PlainBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
