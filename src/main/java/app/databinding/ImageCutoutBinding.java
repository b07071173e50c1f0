/*
 * Concrete binding that looks up an image, a loading spinner and a remove button by id and hands
 * them to ImageButtonBinding. It keeps a dirty flag so the library knows a rebind is pending;
 * because it binds no variables, executeBindings only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ImageCutoutBinding extends ImageButtonBinding {
  /**
   * Six slots in total: slot 0 is the root and slots 1, 2 and 5 reach the superclass, while the
   * guideline in slot 3 and the cutout in slot 4 are found but not stored.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(greg.io.care_app_android.R.id.loading, 2);
    sViewsWithIds.put(greg.io.care_app_android.R.id.guideline, 3);
    sViewsWithIds.put(greg.io.care_app_android.R.id.cutout, 4);
    sViewsWithIds.put(greg.io.care_app_android.R.id.remove_image_button, 5);
  }

  public long mDirtyFlags = -1L;

  public ImageCutoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ImageCutoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass: slot 1 image, slot 2 progress bar, slot 5 remove
    // button.
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (ProgressBar) bindings[2],
        (ImageButton) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Schedules the first bind; executeBindings then clears the flag set just above.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
