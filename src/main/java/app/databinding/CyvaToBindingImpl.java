/*
 * Concrete binding for a layout with an image, a name, a species and three icon-and-text rows. It
 * maps ten slots once and hands six of those views to PlantResultBaseBinding. It then tags the
 * root and schedules a bind pass. Because the layout declares no variables, that pass only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CyvaToBindingImpl extends PlantResultBaseBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.image, 1);
    viewIdMap.put(greg.io.care_app_android.R.id.plant_name, 2);
    viewIdMap.put(greg.io.care_app_android.R.id.species, 3);
    viewIdMap.put(greg.io.care_app_android.R.id.direct_sunlight_icon, 4);
    viewIdMap.put(greg.io.care_app_android.R.id.direct_sunlight_text, 5);
    viewIdMap.put(greg.io.care_app_android.R.id.pot_icon, 6);
    viewIdMap.put(greg.io.care_app_android.R.id.pot_text, 7);
    viewIdMap.put(greg.io.care_app_android.R.id.water_icon, 8);
    viewIdMap.put(greg.io.care_app_android.R.id.water_text, 9);
  }

  public long dirtyFlags = -1;

  public CyvaToBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 plus the nine ids listed in viewIdMap at slots 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private CyvaToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. Slot 5
    // (direct_sunlight_text) comes first, then slots 1, 2, 7, 3 and 9.
    super(bindingComponent, root
      , (TextView) bindings[5]
      ,(AppCompatImageView) bindings[1]
      ,(TextView) bindings[2]
      ,(TextView) bindings[7]
      ,(TextView) bindings[3]
      ,(TextView) bindings[9]
    );

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this object on the root under the dataBinding key, so the runtime can return this
    // binding for the view instead of building a second one.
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
    // Returning false tells the caller the id is not a variable of this layout, and every id is
    // rejected this way.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
