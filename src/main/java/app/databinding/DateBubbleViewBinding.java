/*
 * Binds the date bubble layout. The constructor collects eight tagged views through idMap, hands
 * them to CardSectionBinding in index order and marks itself dirty. With no declared variables,
 * setVariable rejects every id and onFieldChange never asks for a rebind. executeBindings only
 * clears dirtyFlags, which every access reads or writes under the instance lock.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

/** Binding of layout date_bubble_view. */
public final class DateBubbleViewBinding extends CardSectionBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  public DateBubbleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // An array of size 9 fits idMap's indices 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, idMap));
  }

  private DateBubbleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots follow idMap, so slot 7 is content_group, and the super constructor's parameter
    // order must match.
    super(
        bindingComponent,
        root,
        (android.view.View) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.view.View) bindings[6],
        (androidx.constraintlayout.widget.Group) bindings[7],
        (androidx.constraintlayout.widget.Group) bindings[8]
    );
    // Clears the root's tag so that setRootTag can store this binding there.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one dirty bit exists, and requestRebind schedules executeBindings to clear it.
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
    idMap.put(R.id.section_divider, 1);
    idMap.put(R.id.title_text, 2);
    idMap.put(R.id.subtitle_text, 3);
    idMap.put(R.id.value_text, 4);
    idMap.put(R.id.status_text, 5);
    idMap.put(R.id.footer_divider, 6);
    idMap.put(R.id.content_group, 7);
    idMap.put(R.id.action_group, 8);
  }
}
