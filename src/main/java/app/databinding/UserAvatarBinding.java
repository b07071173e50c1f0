/*
 * Concrete binding for a user avatar layout with eight slots. Slot 0 is the root ConstraintLayout.
 * Three AppCompatImageViews and a ConstraintLayout Group go to IconGroupBinding. A FrameLayout, a
 * View and an ImageView are only type-checked. The binding clears the root's tag, registers itself
 * on the root and leaves one rebind pending. That rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class UserAvatarBinding extends IconGroupBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven ids fill slots 1 to 7; the constructor reads bindings[n] by these numbers, so
    // renumbering here means editing both places.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.comment_avatar, 2);
    sViewsWithIds.put(R.id.post_avatar, 3);
    sViewsWithIds.put(R.id.verified_icon, 4);
    sViewsWithIds.put(R.id.greg_team_rectangle, 5);
    sViewsWithIds.put(R.id.greg_text_image, 6);
    sViewsWithIds.put(R.id.is_staff_badge, 7);
  }

  public long mDirtyFlags = -1;

  public UserAvatarBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: root plus seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private UserAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent arguments in order: slot 2 comment_avatar, slot 7 is_staff_badge (a Group), slot 3
    // post_avatar, slot 4 verified_icon. Three of these share AppCompatImageView, so a swapped
    // index compiles and puts the wrong view in a field.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.constraintlayout.widget.Group) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
    // views without fields are still type-checked
    android.widget.FrameLayout avatarFrame = (android.widget.FrameLayout) bindings[1];
    // Slots 5 and 6 are cast like slot 1 above but not kept.
    View teamRectangle = (View) bindings[5];
    android.widget.ImageView teamTextImage = (android.widget.ImageView) bindings[6];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starts dirty so a first pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag; there is nothing else to bind.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass; multiple calls before it runs yield one pass.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change leads to a rebind.
    return false;
  }
}
