/*
 * Abstract binding that exposes a ProgressBar and a RecyclerView. Its static bind method attaches
 * a binding to an already inflated view of fragment_all_species_results.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ProgressListBinding2 extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ProgressListBinding2(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public static final int NO_ID = 0;

  public static ProgressListBinding2 bind(View view) {
    // The layout id tells ViewDataBinding which binding class to create for view. The cast throws
    // ClassCastException if that class is not a ProgressListBinding2.
    return (ProgressListBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_all_species_results);
  }
}
