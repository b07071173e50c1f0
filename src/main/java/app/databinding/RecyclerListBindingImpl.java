/*
 * Binds a layout holding a single RecyclerView to RecyclerBindingBase2. mapBindings fills a
 * two-slot array from VIEW_IDS, and the constructor passes slot 1 to the base, clears the root's
 * plain tag, attaches the binding to the root and schedules a rebind. setVariable accepts nothing,
 * so the pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class RecyclerListBindingImpl extends RecyclerBindingBase2 {
  /**
   * recycler takes slot 1; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.recycler, 1);
  }

  public RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 is one slot for the root and one for the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Keyed tag letting code with only the root view retrieve this binding.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // A non-zero start makes hasPendingBindings() return true until executeBindings() sets it back to 0.
      dirtyFlags = 1L;
    }
    // Schedules a pass ending in executeBindings().
    requestRebind();
  }
  // Non-zero while a rebind is pending.
  public long dirtyFlags = -1L;
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock that guards every write to dirtyFlags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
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
