package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class RootBinding extends ViewBaseBinding {

  public long dirtyFlags = -1L;

  /** Constructor. */
  public RootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No idMap is passed. Only slot 0, the root ConstraintLayout, is read, which matches the count
    // of 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private RootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // This is the only pending bit. The layout binds no variables, so executeBindings() just clears it.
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
