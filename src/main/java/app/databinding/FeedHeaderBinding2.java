/*
 * Concrete binding for a feed header layout. It maps the root ConstraintLayout and three views
 * found by id into a four-slot array: a StatusBarPlaceholder, a title TextView and a plain View.
 * It keeps none of them as fields. After construction one rebind is pending. executeBindings only
 * resets the dirty flag, and setVariable and onFieldChange return false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.util.StatusBarPlaceholder;

public final class FeedHeaderBinding2 extends ViewBaseBinding {
  /**
   * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root, so the
   * ids use 1 to 3.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feed_header_status_bar_spacer, 1);
    sViewsWithIds.put(R.id.feed_header_title, 2);
    sViewsWithIds.put(R.id.feed_header_rounded_corners, 3);
  }

  public long mDirtyFlags = -1;

  public FeedHeaderBinding2(DataBindingComponent bindingComponent, View root) {
    // 4 slots are slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FeedHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        );
    // views without fields are still type-checked
    View roundedCorners = (View) bindings[3];
    StatusBarPlaceholder statusBarSpacer = (StatusBarPlaceholder) bindings[1];
    android.widget.TextView titleView = (android.widget.TextView) bindings[2];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // With slot 0's binding tag cleared, the root now carries this binding under R.id.dataBinding,
    // so the binding can be looked up from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Setting the single dirty bit makes hasPendingBindings true before the scheduled pass runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
