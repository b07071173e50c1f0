/*
 * Concrete binding for a layout with a ConstraintLayout root and one mapped view, which it keeps
 * in no field. It passes only the root and component to EmptyBaseBinding. Construction tags the
 * root and schedules a bind pass that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NoRemindersBindingImpl extends EmptyBaseBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(greg.io.care_app_android.R.id.no_reminders_verbiage, 1);
  }

  public long dirtyFlags = -1;

  public NoRemindersBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the view with id no_reminders_verbiage at 1, the only entry in
    // viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private NoRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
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
    // No id is a variable here, so this returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so this callback has nothing to react to and reports no change.
    return false;
  }
}
