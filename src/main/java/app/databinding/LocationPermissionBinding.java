/*
 * Binds a permission-request screen that sits inside a ScrollView. The constructor maps nine slots
 * and keeps only the learn-more button and the request and skip views, which are slots 4, 7 and 8.
 * The title, description, art and other mapped views are located but not kept. With no variables,
 * executeBindings just clears the pending bit set in the constructor and in invalidateAll.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class LocationPermissionBinding extends LocationPermissionBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public LocationPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are nine slots: slot 0 is the ScrollView root, and slots 1 to 8 come from idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, idMap));
  }

  private LocationPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (androidx.appcompat.widget.AppCompatButton) bindings[4],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8]
    );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // This tag lets DataBindingUtil.getBinding recover this instance from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** Clears the pending flags; this layout has no bound variables. */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /** Whether any bindings are pending. */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  static {
    idMap.put(R.id.space_elements, 1);
    // This id is named with its full package while the others use the imported R. Both refer to
    // the same R class.
    idMap.put(greg.io.care_app_android.R.id.title, 2);
    idMap.put(R.id.description, 3);
    // Slot 4 is cast to AppCompatButton in the constructor, and slots 7 and 8 are cast to
    // TextView, so the layout's views must have those types.
    idMap.put(R.id.learn_more, 4);
    idMap.put(R.id.learn_more_chevron_right, 5);
    idMap.put(R.id.earth_art, 6);
    idMap.put(R.id.request_location_button, 7);
    idMap.put(R.id.skip_button, 8);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports that this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
