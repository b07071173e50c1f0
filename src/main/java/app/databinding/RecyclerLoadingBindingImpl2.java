/*
 * Concrete binding that maps five slots of a ConstraintLayout-rooted layout. It hands a Group
 * (slot 4, id loading) and a RecyclerView (slot 1, id recycler) to GroupRecyclerBaseBinding.
 * Construction tags the root and schedules a bind pass that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBindingImpl2 extends GroupRecyclerBaseBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.recycler, 1);
    viewIdMap.put(R.id.loading_backdrop, 2);
    viewIdMap.put(R.id.loading_spinner, 3);
    viewIdMap.put(R.id.loading, 4);
  }

  public long dirtyFlags = -1;

  public RecyclerLoadingBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private RecyclerLoadingBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The Group comes before the RecyclerView because that is the parent's parameter order, even
    // though the RecyclerView has the lower slot.
    super(bindingComponent, root
      ,(Group) bindings[4]
      ,(RecyclerView) bindings[1]
    );

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Writing the flag inside the lock keeps it consistent with hasPendingBindings and
      // executeBindings, which read and clear it under the same monitor.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
