/*
 * Concrete binding for a two-button pagination layout. It looks up the previous and next
 * AppCompatButtons by id into slots 1 and 2 and only type-checks them, so neither is exposed as a
 * field. The root ConstraintLayout in slot 0 has its binding tag cleared. The binding registers
 * itself on the root and requests a first rebind. That rebind only resets the dirty flag, because
 * there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PaginationBinding extends ViewBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // previous goes to slot 1 and next to slot 2; the constructor reads bindings[1] and
    // bindings[2] to match.
    sViewsWithIds.put(R.id.previous, 1);
    sViewsWithIds.put(R.id.next, 2);
  }

  public long mDirtyFlags = -1;

  public PaginationBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root in slot 0 plus the two buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PaginationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        );
    // views without fields are still type-checked
    androidx.appcompat.widget.AppCompatButton nextButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
    androidx.appcompat.widget.AppCompatButton previousButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
    // No observable fields are tracked, so no change is ever reported as needing a rebind.
    return false;
  }
}
