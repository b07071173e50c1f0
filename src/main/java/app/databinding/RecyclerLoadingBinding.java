/*
 * Concrete binding for a layout with a RecyclerView in slot 1 and a ProgressBar in slot 2, both
 * found by id. They are passed to the ProgressListBinding constructor progress bar first. The root
 * ConstraintLayout in slot 0 has its binding tag cleared, and the binding registers itself on the
 * root. There are no variables or observed fields, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBinding extends ProgressListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
    sViewsWithIds.put(R.id.loading, 2);
  }

  public long mDirtyFlags = -1;

  public RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: root, recycler and loading.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the reverse of slot order: slot 2 (loading) is passed first, then slot 1
    // (recycler).
    super(bindingComponent, root
        , (ProgressBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // One dirty bit stands for the whole binding; 1 means pending, 0 means up to date.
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
    // Requests made before the scheduled pass runs collapse into a single pass.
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
