/*
 * Binds a layout with an image and a text view, but keeps neither: the base receives only the root
 * and the binding component. The constructor maps three slots, tags the root and schedules a first
 * pass. With no variables, that pass only clears the pending bit that hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class ReadyToHelpBinding extends ReadyToHelpBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public ReadyToHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are three slots: slot 0 is the root, and slots 1 and 2 are the image and text from
    // idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idMap));
  }

  private ReadyToHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This base constructor takes the root before the binding component.
    super(
        root,
        bindingComponent
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This tag lets the binding be found from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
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
    // These slots are mapped but never passed on, so the views are located during mapping only.
    idMap.put(R.id.plant_two_image, 1);
    idMap.put(R.id.greg_ready_to_help_text, 2);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
