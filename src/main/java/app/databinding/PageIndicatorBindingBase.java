/*
 * Keeps the icon and selector dot views of a page indicator, and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PageIndicatorBindingBase extends ViewDataBinding {

  public final ImageView icon;

  public final View selectorDot;

  /** Binding setup. */
  public PageIndicatorBindingBase(Object bindingComponent, View root, ImageView icon, View selectorDot) {
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.selectorDot = selectorDot;
  }
}
