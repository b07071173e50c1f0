/*
 * Binds the ask-expert care item layout. The constructor looks up its tagged views through idMap,
 * passes them to PlantBinding and marks itself dirty. The layout declares no variables, so
 * setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

/** Binding of layout care_details_ask_expert_view_item. */
public final class CareDetailsAskExpertViewItemBinding extends PlantBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  public CareDetailsAskExpertViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // An array of size 2 covers idMap's highest index, which is 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idMap));
  }

  private CareDetailsAskExpertViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[1]
    );
    // Clears the root's tag so that setRootTag can store this binding there.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field starts at -1, but this sets a single dirty bit, so hasPendingBindings stays true
      // until executeBindings runs.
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
    idMap.put(R.id.text_view, 1);
  }
}
