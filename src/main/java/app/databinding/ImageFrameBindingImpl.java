/*
 * Binds a layout holding a single image inside a FrameLayout to ImageBindingBase. mapBindings
 * fills a two-slot array from VIEW_IDS, and the constructor passes slot 1 to the base, clears the
 * root's plain tag, attaches the binding and marks a rebind pending. No variables are accepted, so
 * the pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ImageFrameBindingImpl extends ImageBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The single mapped view takes slot 1; slot 0 is the root FrameLayout.
    VIEW_IDS.put(R.id.image, 1);
  }

  public ImageFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 is one slot for the root plus one for the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private ImageFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a pass that clears dirtyFlags in executeBindings().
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
