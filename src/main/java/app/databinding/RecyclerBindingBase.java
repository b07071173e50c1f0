/*
 * Keeps the RecyclerView of a list layout, and can bind an already inflated view of that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  public static final int bindingIndex = 0;

  public final RecyclerView list;

  /** Binding setup. */
  public RecyclerBindingBase(Object bindingComponent, View root, RecyclerView list) {
    super(bindingComponent, root, bindingIndex);
    this.list = list;
  }

  public static RecyclerBindingBase bind(View view) {
    // The view must come from fragment_smart_fertilizer_reminders, and the cast assumes the
    // binding registered for that layout has this type.
    return (RecyclerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_smart_fertilizer_reminders);
  }
}
