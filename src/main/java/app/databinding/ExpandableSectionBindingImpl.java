/*
 * Binds an expandable section layout to ExpandableSectionBinding's fields. mapBindings fills a
 * three-slot array using VIEW_IDS, where slot 0 is the root ConstraintLayout itself and also
 * becomes rootLayout. The constructor then clears the root's plain tag, attaches the binding to
 * the root and marks a rebind pending; with no variables, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ExpandableSectionBindingImpl extends ExpandableSectionBinding {
  /**
   * collapsed and expanded map to slots 1 and 2.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.collapsed, 1);
    VIEW_IDS.put(R.id.expanded, 2);
  }

  public ExpandableSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private ExpandableSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // Slot 0 is passed as rootLayout, so that field and the root view passed in refer to the view
    // mapBindings placed at slot 0.
    super(bindingComponent, root
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[2]
        );
    // Same object as slot 0, reached through the field the base constructor just set.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a pass; executeBindings() then sets dirtyFlags back to 0.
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
      // Non-zero, including the initial -1, means pending.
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
