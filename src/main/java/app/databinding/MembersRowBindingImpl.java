/*
 * Concrete binding for a row of three avatar images and a member count under a LinearLayout root.
 * It maps seven slots once, passes four views to ThreeImageBaseBinding and schedules a first bind
 * pass. Because the layout declares no variables, that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MembersRowBindingImpl extends ThreeImageBaseBinding {

  /**
   * The slot numbers here double as array indices in the private constructor, so changing a value
   * here changes which view each cast receives.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(greg.io.care_app_android.R.id.member_avatar_1, 1);
    viewIdMap.put(greg.io.care_app_android.R.id.member_avatar_2, 2);
    viewIdMap.put(greg.io.care_app_android.R.id.member_avatar_3, 3);
    viewIdMap.put(greg.io.care_app_android.R.id.barrier, 4);
    viewIdMap.put(greg.io.care_app_android.R.id.member_count, 5);
    viewIdMap.put(greg.io.care_app_android.R.id.members_chevron, 6);
  }

  public long dirtyFlags = -1;

  public MembersRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: six ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private MembersRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is cast to LinearLayout below, not ConstraintLayout, so the layout's root element
    // must be a LinearLayout or the cast fails.
    super(bindingComponent, root
      ,(AppCompatImageView) bindings[1]
      ,(AppCompatImageView) bindings[2]
      ,(AppCompatImageView) bindings[3]
      ,(TextView) bindings[5]
    );

    ((LinearLayout) bindings[0]).setTag(null);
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
      // Setting the flag back to 1 and requesting a rebind makes hasPendingBindings true again
      // until the scheduled pass runs.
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
