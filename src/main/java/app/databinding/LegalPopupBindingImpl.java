/*
 * Binds a legal-agreement popup layout to ButtonsBindingBase. VIEW_IDS places five view IDs in
 * slots 1 to 5 of the array filled by mapBindings, and the constructor passes the two buttons and
 * the description text to the base. It then clears the root's plain tag, stores this binding on
 * the root and schedules a rebind. The layout has no variables or observed fields, so that pass
 * only returns dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class LegalPopupBindingImpl extends ButtonsBindingBase {
  /**
   * Slots 1 to 5; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.popup_legal_image, 1);
    VIEW_IDS.put(R.id.popup_legal_title, 2);
    VIEW_IDS.put(R.id.popup_legal_description, 3);
    VIEW_IDS.put(R.id.agree_button, 4);
    VIEW_IDS.put(R.id.go_back_button, 5);
  }

  public LegalPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 6 is the top slot (5) plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private LegalPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // agree_button (slot 4) comes first, go_back_button (slot 5) second and
    // popup_legal_description (slot 3) third, matching the base constructor.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Keyed tag on the root, so the binding can be found again from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starts non-zero so hasPendingBindings() returns true until executeBindings() sets it back to 0.
      dirtyFlags = 1L;
    }
    // Schedules a pass that ends in executeBindings().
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
      // Checked under the same lock that guards every write to dirtyFlags.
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
