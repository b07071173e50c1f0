/*
 * Binds a plant-confirmation layout to TextBindingBase. mapBindings fills a three-slot array from
 * the VIEW_IDS table, and the constructor passes slot 1 to the base, clears the root's plain tag,
 * stores this binding on the root and marks a rebind pending. With no variables, the pass only
 * resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ConfirmPlantBindingImpl extends TextBindingBase {
  /**
   * Two IDs map to slots 1 and 2; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.confirm_plant_type, 1);
    VIEW_IDS.put(R.id.plant_image, 2);
  }

  public ConfirmPlantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 3 covers slot 0 plus the two mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private ConfirmPlantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // TextBindingBase takes the root before the binding component, unlike the other bases here, so
    // arguments are passed in that order.
    super(root
        , (android.widget.TextView) bindings[1]
        , bindingComponent
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a pass that ends in executeBindings() resetting dirtyFlags.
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
      // Any non-zero value, including the initial -1, reports pending work.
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
