/*
 * Concrete binding for a plant summary layout. It maps five id'd views; four of them become
 * PlantBannerBinding fields, and the subtitle TextView is only type-checked. Slot 0 is the root
 * ConstraintLayout, whose binding tag is cleared before the binding registers itself on the root.
 * The instance starts with one pending rebind. That rebind clears the dirty flag and binds
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantSummaryBinding extends PlantBannerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The five ids fill slots 1 to 5; slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plant_name, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.species_image, 4);
    sViewsWithIds.put(R.id.cta_button, 5);
  }

  public long mDirtyFlags = -1;

  public PlantSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // 6 slots: root plus five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PlantSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field routing: 2 close to closeButton, 5 cta_button to ctaButton, 1 plant_name to
    // plantNameText, 4 species_image to speciesImage. Slot 3 is handled below.
    super(bindingComponent, root
        , (android.widget.ImageButton) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[5], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[4]);
    // views without fields are still type-checked
    android.widget.TextView subtitleView = (android.widget.TextView) bindings[3];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be recovered from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that executeBindings and invalidateAll use to write the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
