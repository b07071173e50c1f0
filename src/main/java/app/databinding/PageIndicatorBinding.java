/*
 * Binds a page indicator item made of an icon and a selector dot. The constructor maps three
 * slots, passes slots 1 and 2 to the base, tags the root and schedules a first pass. No variables
 * are bound, so each pass only clears the bit that hasPendingBindings tests.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class PageIndicatorBinding extends PageIndicatorBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public PageIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are three slots: slot 0 is the root container, slot 1 is the current icon and slot 2
    // is the selector dot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idMap));
  }

  private PageIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (android.widget.ImageView) bindings[1],
        (android.view.View) bindings[2]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This tag makes the binding reachable from its root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // hasPendingBindings() returns true from here until executeBindings() clears this bit.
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
    // Slot numbers here must stay in step with the indices the constructor casts.
    idMap.put(R.id.icon_current, 1);
    idMap.put(R.id.selector_dot, 2);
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
    // Returning false tells the caller that the variable id is not used by this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
