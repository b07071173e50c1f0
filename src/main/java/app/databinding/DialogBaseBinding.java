/*
 * Abstract binding for a dialog-like layout with title, subtitle, message, icon, button and
 * divider views. The constructor stores each view in a final field, and a static inflate method
 * builds an instance from the layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public DialogBaseBinding(Object bindingComponent, View root
    , View divider, TextView title, Button button, ImageView icon, TextView subtitle
    , TextView message) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.button = button;
    this.icon = icon;
    this.subtitle = subtitle;
    this.message = message;
    this.divider = divider;
  }
  public final TextView title;
  public final Button button;
  public final ImageView icon;
  public final TextView subtitle;
  public final TextView message;
  public final View divider;

  public static DialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params; the default component may be null
    // if none was ever set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_invitation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
