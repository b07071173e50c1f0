/*
 * Abstract binding holding an icon and a text view as final fields; the component comes last in
 * the constructor but is passed first to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public ItemBaseBinding(View root, ImageView icon, TextView textView,
      Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.textView = textView;
  }
  public final ImageView icon;
  public final TextView textView;
}
