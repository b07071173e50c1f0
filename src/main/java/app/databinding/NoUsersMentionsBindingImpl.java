/*
 * Binds a layout with one message TextView to NoUsersMentionsBinding. mapBindings fills a two-slot
 * array from VIEW_IDS, and the constructor passes slot 1 to the base, clears the root's plain tag,
 * attaches the binding and marks a rebind pending. With no variables, executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class NoUsersMentionsBindingImpl extends NoUsersMentionsBinding {
  /**
   * The one mapped view uses slot 1, below the array length of 2.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.no_users_mentions, 1);
  }

  public NoUsersMentionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private NoUsersMentionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // Slot 1 is the TextView; slot 0 is cast to the root ConstraintLayout right after.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a pass that resets dirtyFlags.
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
      // Non-zero, including the initial -1, reports pending.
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
