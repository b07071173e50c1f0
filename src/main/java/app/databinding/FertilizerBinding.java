/*
 * Concrete binding that finds the checkmark, label and text views of a fertilizer row by id and
 * passes them to ImageTextPairBinding. A single dirty flag records whether a rebind is pending;
 * because there are no variables or observed fields, executing bindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FertilizerBinding extends ImageTextPairBinding {
  /**
   * Ids map to slots 1 to 4 of a 5-slot array whose slot 0 is the ConstraintLayout root; slot 1,
   * the container, is looked up but not handed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fertilizer_container, 1);
    sViewsWithIds.put(R.id.checkmark, 2);
    sViewsWithIds.put(R.id.fertilizer_label, 3);
    sViewsWithIds.put(R.id.fertilizer_text, 4);
  }

  public long mDirtyFlags = -1L;

  public FertilizerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the tree once from root; if a view's type differs from what its cast
    // expects, the private constructor fails with ClassCastException.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FertilizerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
      // Nothing is bound here, so clearing the flag is the whole job.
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
    return false;
  }
}
