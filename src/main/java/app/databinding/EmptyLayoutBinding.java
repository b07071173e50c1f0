/*
 * Concrete binding for a layout whose only mapped view is its ConstraintLayout root; it exposes no
 * views and accepts no variables. The constructor maps the root, clears its binding tag, registers
 * itself on the root and schedules one rebind. executeBindings only clears the dirty flag, because
 * there is nothing to update.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class EmptyLayoutBinding extends ViewBaseBinding {
  /**
   * The initializer's -1 is overwritten with 1 in the constructor body, so a new instance reports
   * a pending binding until executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1;

  public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // A slot count of 1 holds only the root in slot 0; no id map is given because no other view is
    // looked up.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private EmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        );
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
    // No layout variables exist, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
