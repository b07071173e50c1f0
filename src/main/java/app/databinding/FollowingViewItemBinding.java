/*
 * Binds the following list row. The constructor finds the avatar, two buttons and two text views
 * through idMap, passes them to ProfileHeaderBinding2 in index order and marks itself dirty. There
 * are no variables or observed fields, so setVariable and onFieldChange return false and
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

/** Binding of layout following_view_item. */
public final class FollowingViewItemBinding extends ProfileHeaderBinding2 {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  public FollowingViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // An array of size 6 fits idMap's indices 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idMap));
  }

  private FollowingViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows idMap: 1 is avatar, 2 is action_button, 3 is secondary_button, 4 is
    // name_text and 5 is email_text.
    super(
        bindingComponent,
        root,
        (greg.io.care_app_android.ui.util.UserAvatarView) bindings[1],
        (androidx.appcompat.widget.AppCompatButton) bindings[2],
        (androidx.appcompat.widget.AppCompatButton) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5]
    );
    root.setTag(null);
    setRootTag(root);
    // This leaves dirtyFlags at 1, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    idMap.put(R.id.avatar, 1);
    idMap.put(R.id.action_button, 2);
    idMap.put(R.id.secondary_button, 3);
    idMap.put(R.id.name_text, 4);
    idMap.put(R.id.email_text, 5);
  }
}
