/*
 * Concrete binding for a species list item. It finds an AppCompatImageView and two
 * AppCompatTextViews by id and passes them to SpeciesCardBinding. The root ConstraintLayout in
 * slot 0 has its binding tag cleared before the binding registers on the root. One rebind is
 * pending after construction, and running it only resets the dirty flag, because no variables or
 * fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SpeciesItemBinding extends SpeciesCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The image takes slot 1 and the two texts slots 2 and 3; the constructor's indices depend on
    // these numbers.
    sViewsWithIds.put(R.id.species_image, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.pot_size, 3);
  }

  public long mDirtyFlags = -1;

  public SpeciesItemBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SpeciesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3 and 1 land in nameText, potSizeText and speciesImage, matching R.id.name,
    // pot_size and species_image.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Makes this binding retrievable from its root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starts the binding dirty so the first pass is pending.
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
      // Returns true until the first executeBindings, and again after each invalidateAll.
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
    // No observable objects are registered, so there is never a change to report.
    return false;
  }
}
