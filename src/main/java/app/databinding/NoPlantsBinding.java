/*
 * Concrete binding for a no-plants screen that maps its views by id but passes none of them to
 * PlainDataBinding, keeping only a pending-rebind flag. It accepts no variables and observes no
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class NoPlantsBinding extends PlainDataBinding {
  /**
   * Slots 1 and 2 hold the plant image and the no_plants view; mapBindings locates both, but they
   * are dropped once the constructor finishes.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.plant_one_image, 1);
    sViewsWithIds.put(R.id.no_plants, 2);
  }

  public long mDirtyFlags = -1L;

  public NoPlantsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private NoPlantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike its siblings, this superclass takes the root first and the component second.
    super(root, bindingComponent);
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
    // Marks everything dirty and schedules a rebind, which will again just clear the flag.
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
    return false;
  }
}
