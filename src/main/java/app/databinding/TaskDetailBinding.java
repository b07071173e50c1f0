/*
 * Concrete binding that finds a task detail row's views by id and passes the status text, badge
 * list and edit button to TaskDetailBaseBinding. A dirty flag marks pending rebinds; there are no
 * variables or observed fields, so a bind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class TaskDetailBinding extends TaskDetailBaseBinding {
  /**
   * Seven ids take slots 1 to 7, and slot 0 is the root; the container, label, divider and chevron
   * are found but not passed on.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.detail_container, 1);
    sViewsWithIds.put(R.id.detail_label, 2);
    sViewsWithIds.put(R.id.complete_status, 3);
    sViewsWithIds.put(R.id.detail_badges, 4);
    sViewsWithIds.put(R.id.detail_divider, 5);
    sViewsWithIds.put(R.id.edit_detail_button, 6);
    sViewsWithIds.put(R.id.chevron, 7);
  }

  public long mDirtyFlags = -1L;

  public TaskDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes complete_status (3), detail_badges (4) and edit_detail_button (6) in the superclass's
    // parameter order.
    super(bindingComponent, root, (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1;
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever requires a rebind.
    return false;
  }
}
