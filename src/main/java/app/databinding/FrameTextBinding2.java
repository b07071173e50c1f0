/*
 * Holds a FrameLayout container and the message TextView inside it, and can inflate its layout
 * directly. inflate hands the layout resource and the default binding component to
 * ViewDataBinding, which builds the matching binding subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class FrameTextBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView messageText;

  public FrameTextBinding2(Object _bindingComponent, View _root,
      FrameLayout container, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.messageText = messageText;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters, as with LayoutInflater.
   */
  public static FrameTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_indoor_light_paywall_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
