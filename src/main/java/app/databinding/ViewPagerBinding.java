/*
 * Binds a layout whose FrameLayout root holds a ViewPager2. The constructor maps two slots and
 * passes the pager to the base. It then tags the root and schedules a first pass. No variables are
 * bound, so each pass only clears the pending bit that hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import greg.io.care_app_android.R;

public final class ViewPagerBinding extends ViewPagerBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are two slots: slot 0 is the FrameLayout root and slot 1 is the pager from idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idMap));
  }

  private ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ViewPager2) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    // This tag lets DataBindingUtil.getBinding recover this instance from the root view.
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
    // view_pager must stay at slot 1, the index the constructor casts to ViewPager2.
    idMap.put(R.id.view_pager, 1);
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
    // Returning false reports that this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
