/*
 * Concrete binding for a card with four mapped views: an image, a name, a genus and an info
 * button. It passes them to PlantImageBaseBinding, whose constructor takes the root first and the
 * binding component last. It then tags the root and schedules a bind pass that only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SpeciesCardBindingImpl extends PlantImageBaseBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(greg.io.care_app_android.R.id.species_image, 1);
    viewIdMap.put(greg.io.care_app_android.R.id.name, 2);
    viewIdMap.put(greg.io.care_app_android.R.id.genus, 3);
    viewIdMap.put(greg.io.care_app_android.R.id.info_button, 4);
  }

  public long dirtyFlags = -1;

  public SpeciesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus species_image, name, genus and info_button at slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private SpeciesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order. info_button comes first (slot 4, cast
    // to ImageView), then species_image (1), genus (3) and name (2).
    super(root
      ,(ImageView) bindings[4]
      ,(AppCompatImageView) bindings[1]
      ,(AppCompatTextView) bindings[3]
      ,(AppCompatTextView) bindings[2]
    , bindingComponent);

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
    synchronized (this) {
      // Setting the flag before requestRebind makes the binding report pending work until the
      // scheduled pass clears it.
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
    // Every id is refused, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
