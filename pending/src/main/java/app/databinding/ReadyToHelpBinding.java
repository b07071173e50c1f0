package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class ReadyToHelpBinding extends ReadyToHelpBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public ReadyToHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 covers the root at slot 0 and the two ids mapped in idMap.
    this(bindingComponent, root, X(root, 3, idMap));
  }

  private ReadyToHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the other bindings, root is passed before bindingComponent here, and no mapped view
    // reaches the base class.
    super(
        root,
        bindingComponent
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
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

  static {
    idMap.put(R.id.plant_two_image, 1);
    idMap.put(R.id.greg_ready_to_help_text, 2);
  }
}
