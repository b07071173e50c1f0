/*
 * Binds the plant card guide row. The constructor finds its title, divider, icon and subtitle
 * through idMap, hands them to ListItemBinding in index order and marks itself dirty. With no
 * variables or observed fields, it rejects every setVariable call, and its executeBindings only
 * resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

/** Binding of layout plant_card_guide_item. */
public final class PlantCardGuideItemBinding extends ListItemBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  public PlantCardGuideItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // An array of size 5 fits idMap's indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idMap));
  }

  private PlantCardGuideItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow idMap, so slot 2 is the divider, passed as a plain View.
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[1],
        (android.view.View) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[4]
    );
    // Clears the root's tag so that setRootTag can store this binding there.
    root.setTag(null);
    setRootTag(root);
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
    idMap.put(R.id.title_text, 1);
    idMap.put(R.id.divider, 2);
    idMap.put(R.id.icon, 3);
    idMap.put(R.id.subtitle_text, 4);
  }
}
