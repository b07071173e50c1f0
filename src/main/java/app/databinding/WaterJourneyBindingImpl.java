/*
 * Concrete binding that walks its layout once, filling 19 slots from the root and 18 ids, and
 * passes only the root and component to ViewBaseBinding, so no child view is kept in a field. It
 * then tags the root, sets the dirty flag and requests a rebind. Since no variables exist, that
 * pass only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WaterJourneyBindingImpl extends ViewBaseBinding {

  /**
   * Filled once in the static initializer and shared by every instance. The ids take slots 1 to 18
   * in the order listed.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(greg.io.care_app_android.R.id.journey_container, 1);
    viewIdMap.put(greg.io.care_app_android.R.id.journey_label, 2);
    viewIdMap.put(greg.io.care_app_android.R.id.water_instructions, 3);
    viewIdMap.put(greg.io.care_app_android.R.id.count_waters, 4);
    viewIdMap.put(greg.io.care_app_android.R.id.waters_label, 5);
    viewIdMap.put(greg.io.care_app_android.R.id.count_snoozes, 6);
    viewIdMap.put(greg.io.care_app_android.R.id.snoozes_label, 7);
    viewIdMap.put(greg.io.care_app_android.R.id.count_streaks, 8);
    viewIdMap.put(greg.io.care_app_android.R.id.streaks_label, 9);
    viewIdMap.put(greg.io.care_app_android.R.id.journey_divider_1, 10);
    viewIdMap.put(greg.io.care_app_android.R.id.water_amount_label, 11);
    viewIdMap.put(greg.io.care_app_android.R.id.water_amount_value, 12);
    viewIdMap.put(greg.io.care_app_android.R.id.journey_divider_2, 13);
    viewIdMap.put(greg.io.care_app_android.R.id.no_actions_recorded, 14);
    viewIdMap.put(greg.io.care_app_android.R.id.snoozed_label, 15);
    viewIdMap.put(greg.io.care_app_android.R.id.watered_label, 16);
    viewIdMap.put(greg.io.care_app_android.R.id.last_action_time, 17);
    viewIdMap.put(greg.io.care_app_android.R.id.undo_last_action, 18);
  }

  public long dirtyFlags = -1;

  public WaterJourneyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 is the 18 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private WaterJourneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the root and the component are forwarded, and the local bindings array is dropped when
    // this constructor returns.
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
    // Returns false for every id, since the layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
