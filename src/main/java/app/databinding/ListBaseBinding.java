/*
 * Abstract binding exposing a RecyclerView, with a static bind method that attaches a binding to
 * an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ListBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public ListBaseBinding(Object bindingComponent, View root
    , RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
  public final RecyclerView recyclerView;

  public static ListBaseBinding bind(View view) {
    // The view must come from the fragment_scans layout, and the binding made for it must be a
    // ListBaseBinding for the cast to hold.
    return (ListBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scans);
  }
}
