/*
 * Binds a plant details layout to PlantDetailsBinding4. VIEW_IDS assigns nine view IDs to slots 1
 * to 9 of the array that mapBindings fills from the root, and the constructor casts seven of those
 * slots into the base fields. It then clears the root's plain tag, attaches this binding to the
 * root and schedules a rebind. The layout has no variables, so the pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantDetailsBindingImpl2 extends PlantDetailsBinding4 {
  /**
   * Slots 1 to 9; each number is an index into the array built by mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.about_container, 1);
    VIEW_IDS.put(R.id.about_me_text, 2);
    VIEW_IDS.put(R.id.main_plant_image, 3);
    VIEW_IDS.put(R.id.top_plant_image, 4);
    VIEW_IDS.put(R.id.bottom_plant_image, 5);
    VIEW_IDS.put(R.id.species_type, 6);
    VIEW_IDS.put(R.id.secondary_names, 7);
    VIEW_IDS.put(R.id.species_description, 8);
    VIEW_IDS.put(R.id.expand_collapse, 9);
  }

  public PlantDetailsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 is the highest slot (9) plus one for slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  private PlantDetailsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // Base order is alphabetical by field, so bottom_plant_image (slot 5) comes first and
    // top_plant_image (slot 4) last; each cast must match the view type at that slot.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Keyed tag so the binding can be looked up from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Replaces the -1 from the field initializer; hasPendingBindings() returns true until executeBindings() resets it.
      dirtyFlags = 1L;
    }
    // Schedules a pass that ends in executeBindings().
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
      // Any non-zero value reports pending work.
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
