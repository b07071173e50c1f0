/*
 * Concrete binding for a notification row that finds its avatar, title, image and follow button by
 * id and gives them to CardActionBinding. A dirty flag tracks pending rebinds; with no variables
 * or observed fields, executing bindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class NotificationItemBinding extends CardActionBinding {
  /**
   * Fills a 6-slot array from the root's ids; slot 0 is the ConstraintLayout root, and the barrier
   * in slot 3 is looked up but not passed on.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.notification_avatar, 1);
    sViewsWithIds.put(greg.io.care_app_android.R.id.title, 2);
    sViewsWithIds.put(R.id.barrier, 3);
    sViewsWithIds.put(R.id.notification_image, 4);
    sViewsWithIds.put(R.id.follow_button, 5);
  }

  public long mDirtyFlags = -1L;

  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order differs from slot order: follow button (5), avatar (1), image (4), then
    // title (2).
    super(bindingComponent, root, (AppCompatButton) bindings[5], (AppCompatImageView) bindings[1],
        (ImageView) bindings[4], (AppCompatTextView) bindings[2]);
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
      // There are no expressions to evaluate, so a bind only resets the flag to 0.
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
