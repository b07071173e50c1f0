package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBindingBase extends ViewDataBinding {

  public final TextView label;

  /**
   * The subclass's setItem assigns this field, and executeBindings reads it when rebinding the label.
   */
  public zalrotix.CareViewItem.DaysViewItem mItem;

  /** Binding setup. */
  public TextLabelBindingBase(Object bindingComponent, View root, TextView label) {
    super(bindingComponent, root, 0);
    this.label = label;
  }

  /** Attribute setter. */
  public abstract void setItem(zalrotix.CareViewItem.DaysViewItem item);

  public zalrotix.CareViewItem.DaysViewItem getItem() {
    return mItem;
  }

}
