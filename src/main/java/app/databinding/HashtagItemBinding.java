/*
 * Binds a list-item layout with an icon and two text views. The constructor maps four slots, hands
 * slots 1 to 3 to the base in icon, name, subtitle order, tags the root and schedules a first
 * pass. No variables are bound, so executeBindings only clears the pending bit that
 * hasPendingBindings checks and invalidateAll sets again.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class HashtagItemBinding extends HashtagItemBindingBase {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public HashtagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are four slots: slot 0 is the root container, and slots 1 to 3 come from the ids in
    // idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idMap));
  }

  private HashtagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (android.widget.ImageView) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This tag lets the binding be looked up from its root view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // hasPendingBindings() stays true from here until executeBindings() clears the flag.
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
    // These slot numbers must match the indices cast in the constructor. For example, name maps to
    // 2 and is passed as the first text view.
    idMap.put(R.id.hashtag_icon, 1);
    idMap.put(R.id.name, 2);
    idMap.put(R.id.subtitle, 3);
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
    // Unknown variable ids are refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
