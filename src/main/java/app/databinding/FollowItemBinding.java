/*
 * Concrete binding for a follow list row. It finds six views by id, and five of them (avatar,
 * name, subtitle and the two buttons) are passed up to become ProfileFollowBinding fields. The
 * ConstraintLayout barrier is only cast. Construction leaves one rebind pending. The binding has
 * no variables or observed fields, so executeBindings has nothing to do but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FollowItemBinding extends ProfileFollowBinding {
  /**
   * Slot numbers here decide which array element each view lands in; the constructor's bindings[n]
   * indices must match them.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.barrier, 4);
    sViewsWithIds.put(R.id.following_button, 5);
    sViewsWithIds.put(R.id.follow_button, 6);
  }

  public long mDirtyFlags = -1;

  public FollowItemBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root in slot 0 and the six ids in slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  /**
   * Slots go to the parent's parameters by type and order: 1 avatar to avatarImage, 6
   * follow_button to followButton, 5 following_button to followingButton, 2 name to nameText, 3
   * subtitle to subtitleText. Swapping 5 and 6 would silently swap the two buttons, since both are
   * AppCompatButton.
   */
  private FollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    // views without fields are still type-checked
    androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) bindings[4];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so it can be retrieved from that view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks a full rebind as pending; the requestRebind call below schedules the pass that
      // clears it.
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
