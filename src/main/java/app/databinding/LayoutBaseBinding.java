/*
 * Abstract binding that keeps one RelativeLayout as a final public field, set once in the
 * constructor with no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  public LayoutBaseBinding(Object bindingComponent, View root
    , RelativeLayout layout) {
    super(bindingComponent, root, 0);
    this.layout = layout;
  }
  public final RelativeLayout layout;
}
