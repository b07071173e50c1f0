/*
 * Binds a row holding an image and a text to one section item, showing the item's icon and label.
 * setItem() and setVariable() store the item and set bit 0 of the dirty flags, while construction
 * and invalidateAll() set bit 1; each of these requests a pass. executeBindings() takes and clears
 * the flags under the lock, then writes the icon and label whenever either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editplant.callbacks.EditPlantViewItem;
import greg.io.care_app_android.R;

public final class ImageTextBindingImpl extends ItemRowBinding  {

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots and no id table: the two children are found through binding tags
        // in the layout, and the constructor clears those tags once they are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 1 marks the first binding, so the first executeBindings() pass applies the item even if
                // setItem is never called.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public long mDirtyFlags = -1L;

    @Override
    public final void setItem(@Nullable EditPlantViewItem.SectionViewItem Item) {
        // The item is stored before bit 0 is set under the lock. executeBindings() takes that lock before
        // reading item, so a pass that sees bit 0 also sees this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        synchronized(this) {
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset in one locked step. A setItem() that arrives during this
        // pass sets bit 0 again and requests another pass, so the new item is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditPlantViewItem.SectionViewItem item = this.mItem;
        // bit 0: item changed, bit 1: initial binding
        long itemDirty = dirtyFlags & 0x3L;
        String itemSectionLabel = null;
        int itemSectionIcon = 0;

        // Example: right after construction the flags are 2, so itemDirty is 2 and the views are
        // written even if item is null. After a later setItem() the flags are 1, so itemDirty is
        // 1.
        if (itemDirty != 0 && item != null) {
            itemSectionLabel = item.getSectionLabel();
            itemSectionIcon = item.getSectionIcon();
        }
        // This check is kept apart from the null check, so a null item still overwrites the views
        // with icon id 0 and a null label.
        if (itemDirty != 0) {
            this.imageView.setImageResource(itemSectionIcon);
            TextViewBindingAdapter.setText(this.textView, itemSectionLabel);
        }
    }

    /**
     * Sets bit 1 so the next pass re-applies the current item, since the 0x3 mask covers that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable id is accepted. The cast throws ClassCastException if an object
        // of another type is passed for it.
        if (greg.io.care_app_android.BR.item == variableId) {
            setItem((EditPlantViewItem.SectionViewItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
