/*
 * Holds a progress bar and a RecyclerView, and tracks a load status that drives the progress bar's
 * visibility. setStatus records the status and shows or hides the bar in the same call. bind
 * attaches to an already inflated view through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;
import greg.io.models.util.ApiResult;

public abstract class ProgressRecyclerBinding2 extends ViewDataBinding {
  public static final int ZERO;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  static {
    ZERO = 0;
  }

  public ProgressRecyclerBinding2(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recycler) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  /** The status of the screen's load: the progress bar shows while it is LOADING. */
  protected ApiResult.Status mStatus;

  public ApiResult.Status getStatus() {
    return mStatus;
  }

  /**
   * Only LOADING shows the bar; any other status, including null, sets it to GONE, which also
   * frees its layout space.
   */
  public void setStatus(ApiResult.Status status) {
    mStatus = status;
    progressBar.setVisibility(status == ApiResult.Status.LOADING ? View.VISIBLE : View.GONE);
  }

  /**
   * The result is cast to this type, so the view must come from the layout whose binding extends
   * this class.
   */
  public static ProgressRecyclerBinding2 bind(View view) {
    return (ProgressRecyclerBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_manage_care);
  }
}
