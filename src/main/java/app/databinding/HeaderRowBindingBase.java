/*
 * Keeps the icon, title and subtitle views of a header row. The constructor takes the root first
 * and the binding component last.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBindingBase extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView icon;

  public final androidx.appcompat.widget.AppCompatTextView title;

  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  /** Binding setup. */
  public HeaderRowBindingBase(View root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, Object bindingComponent) {
    // A local field count of 0 means no property changes are observed.
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}
