/*
 * Keeps direct references to a card header's title and subtitle text, icon and chevron, so callers
 * can reach these views without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBindingBase extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView title;

  public final android.widget.ImageView icon;

  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  public final androidx.appcompat.widget.AppCompatImageView chevron;

  /** Binding setup. */
  public CardHeaderBindingBase(View root, ImageView icon, AppCompatImageView chevron, AppCompatTextView title, AppCompatTextView subtitle, Object bindingComponent) {
    // A local field count of 0 means no observable fields are watched. The constructor takes the
    // root first and the binding component last, so subclasses must pass arguments in that order.
    super(bindingComponent, root, 0);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.chevron = chevron;
  }
}
