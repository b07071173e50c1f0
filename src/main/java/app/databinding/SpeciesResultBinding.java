/*
 * Concrete species result binding that maps nine ids from the layout and passes every found view
 * to SpeciesResultBaseBinding. It has no variables or observed fields; its only state is a dirty
 * flag that the constructor and invalidateAll set to 1 and executeBindings resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SpeciesResultBinding extends SpeciesResultBaseBinding {
  /**
   * Ids take slots 1 to 9, with slot 0 the ConstraintLayout root; unlike the sibling bindings, no
   * mapped view is left out.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.species_name, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.species_primary_name, 3);
    sViewsWithIds.put(R.id.main_plant_image, 4);
    sViewsWithIds.put(R.id.top_plant_image, 5);
    sViewsWithIds.put(R.id.bottom_plant_image, 6);
    sViewsWithIds.put(R.id.cta_button, 7);
    sViewsWithIds.put(R.id.loading, 8);
    sViewsWithIds.put(R.id.other_results_button, 9);
  }

  public long mDirtyFlags = -1L;

  public SpeciesResultBinding(DataBindingComponent bindingComponent, View root) {
    // 10 slots: nine mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private SpeciesResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow superclass order, not id order: bottom image 6, close 2, CTA 7, loading 8, main
    // image 4, other results 9, species name 1, primary name 3, top image 5.
    super(bindingComponent, root, (AppCompatImageView) bindings[6], (ImageButton) bindings[2],
        (AppCompatButton) bindings[7], (ProgressBar) bindings[8], (AppCompatImageView) bindings[4],
        (AppCompatButton) bindings[9], (TextView) bindings[1], (TextView) bindings[3],
        (AppCompatImageView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1;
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown variable ids are rejected by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
