/*
 * Abstract binding that exposes a ProgressBar and a RecyclerView. Its static bind method builds
 * the binding for an already inflated view of fragment_species_card.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ProgressRecyclerBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public static final int NO_ID = 0;

  public static ProgressRecyclerBinding bind(View view) {
    // Looks up the binding class registered for fragment_species_card and creates it over view.
    // The cast fails with ClassCastException if that class is not a ProgressRecyclerBinding.
    return (ProgressRecyclerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_species_card);
  }
}
