/*
 * Binds a layout that has a container and one text view. The constructor maps the view tree into
 * two slots and passes slot 1 to the base. It then tags the root with this binding and schedules a
 * first pass. Because no variables are bound, that pass only clears the single dirty bit that
 * hasPendingBindings reads and invalidateAll sets again.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class DescriptionBinding extends DescriptionBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills two slots. Slot 0 is the root, and slot 1 is the view whose id idMap maps
    // to 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idMap));
  }

  private DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[1]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This tag lets DataBindingUtil.getBinding find this instance from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // This sets the single pending bit, so hasPendingBindings() reports true until executeBindings() zeroes it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** Clears the pending flags; this layout has no bound variables. */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /** Whether any bindings are pending. */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  static {
    // The description view gets slot 1. The count of 2 given to mapBindings must cover every slot
    // number used here.
    idMap.put(R.id.description, 1);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that this layout has no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
