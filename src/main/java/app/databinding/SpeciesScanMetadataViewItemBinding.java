/*
 * Binds the species scan metadata row. The constructor finds its primary and secondary text views
 * through idMap, passes them to AbstractTextBinding and marks itself dirty. There are no variables
 * or observed fields, so setVariable and onFieldChange return false and executeBindings just
 * resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

/** Binding of layout species_scan_metadata_view_item. */
public final class SpeciesScanMetadataViewItemBinding extends AbstractTextBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  public SpeciesScanMetadataViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // An array of size 3 fits idMap's indices 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idMap));
  }

  private SpeciesScanMetadataViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]
    );
    // Clears the root's tag so that setRootTag can store this binding there.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only dirty bit; requestRebind later runs executeBindings, which clears it.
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
    idMap.put(R.id.primary_text, 1);
    idMap.put(R.id.secondary_text, 2);
  }
}
