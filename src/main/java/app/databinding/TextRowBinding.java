/*
 * Holds one TextView, stored from the subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  public final TextView text;

  public TextRowBinding(Object _bindingComponent, View _root,
      TextView text) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.text = text;
  }
}
