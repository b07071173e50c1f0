/*
 * Abstract binding for a friend search screen that exposes a ProgressBar, a ConstraintLayout
 * Group, a RecyclerView and a SearchView. The static bind method attaches a binding to an inflated
 * fragment_friend_search view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class SearchListBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final Group emptyGroup;

  public final RecyclerView resultsRecycler;

  public final SearchView searchView;

  public SearchListBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, Group emptyGroup, RecyclerView resultsRecycler,
      SearchView searchView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.emptyGroup = emptyGroup;
    this.resultsRecycler = resultsRecycler;
    this.searchView = searchView;
  }

  /**
   * Public constant with value 0.
   */
  public static final int NO_ID = 0;

  public static SearchListBinding bind(View view) {
    // ViewDataBinding picks the binding class from the layout id. The cast throws
    // ClassCastException if that class is not a SearchListBinding.
    return (SearchListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_friend_search);
  }
}
