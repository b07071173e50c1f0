/*
 * Shows the title of a DaysViewItem in a single label. setItem stores the item, raises dirty bit
 * 0x1 and requests a rebind, while the constructor and invalidateAll raise bit 0x2.
 * executeBindings then takes and clears both bits under the lock and writes the title to the label
 * when either was set. setVariable sends the item variable id to setItem and refuses every other
 * id.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class TextLabelBinding extends TextLabelBindingBase {

  public long dirtyFlags = -1L;

  /** Constructor. */
  public TextLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // With no id map, only two slots are filled: slot 0 is the root and slot 1 is the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TextLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[1]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Clearing the tags leaves the root and label untagged now that mapBindings has located them.
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // Bit 0x2 marks the whole layout dirty, so the first pass writes the label even if no item
      // was ever set.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /** Shows the item's title in the label when the item or the whole layout is dirty. */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // The flags are copied and zeroed inside one lock, so a setItem call during this pass raises
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long dirtyFlagsOrZero = 0L;
    zalrotix.CareViewItem.DaysViewItem item = mItem;
    // Both bits share the mask 0x3. After construction it gives 0x2 & 0x3 = 0x2, and after setItem
    // alone it gives 0x1; either value is nonzero and rewrites the label.
    dirtyFlagsOrZero = dirtyFlags & 0x3L;
    java.lang.String itemTitle = null;

    if (dirtyFlagsOrZero != 0L) {
      // Check if item is not null.
      if (item != null) {
        // If the item is null, itemTitle stays null and the label receives null.
        itemTitle = item.getTitle();
      }
    }

    // Update Views that have been bound to a value.
    if ((dirtyFlagsOrZero) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemTitle);
    }
  }

  /** Whether any bindings are pending. */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void setItem(zalrotix.CareViewItem.DaysViewItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a still-pending 0x2 bit, so an invalidate-all is not dropped by a later setItem.
      dirtyFlags |= 0x1L;
    }
    // empty lock round-trip before rebinding
    synchronized(this) {
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces any pending 0x1, but the 0x3 mask still rebinds the label, so
      // nothing is lost.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (greg.io.care_app_android.BR.item == variableId) {
      // A value that is not a DaysViewItem throws ClassCastException here. A null value is
      // accepted and clears the item.
      setItem((zalrotix.CareViewItem.DaysViewItem) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
