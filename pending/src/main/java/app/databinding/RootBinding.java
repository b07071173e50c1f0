package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class RootBinding extends ViewBaseBinding {

  public long dirtyFlags = -1L;

  /** Constructor. */
  public RootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No idMap is passed. Only slot 0, the root ConstraintLayout, is read, which matches the count
    // of 1.
    this(bindingComponent, root, X(root, 1, null));
  }

  private RootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // This is the only pending bit. The layout binds no variables, so T() just clears it.
      dirtyFlags = 0x1L;
    }
    Y();
  }

  /** Clears the pending flags; this layout has no bound variables. */
  @Override
  public void T() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /** Whether any bindings are pending. */
  @Override
  public boolean U() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }
}
