package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class MainScreenBinding extends MainScreenBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 7 covers the root at slot 0 and slots 1 to 6 from idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idMap));
  }

  private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 5, 6, 3 and 4 are passed in the base constructor's order. The container slot 1 is
    // mapped but not passed.
    super(
        bindingComponent,
        root,
        (com.google.android.material.appbar.AppBarLayout) bindings[2],
        (com.google.android.material.bottomappbar.BottomAppBar) bindings[5],
        (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6],
        (androidx.appcompat.widget.Toolbar) bindings[3],
        (android.view.View) bindings[4]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // This pending bit keeps hasPendingBindings() true until executeBindings() clears it.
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
    idMap.put(R.id.toolbar_container, 1);
    idMap.put(R.id.appBar, 2);
    idMap.put(R.id.toolbar, 3);
    idMap.put(R.id.bottom_app_bar_container, 4);
    idMap.put(R.id.bottom_app_bar, 5);
    idMap.put(R.id.nav_view, 6);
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
