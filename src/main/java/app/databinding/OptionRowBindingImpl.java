/*
 * Binds an option row to an OptionValueViewItem. setViewState, or setVariable with the viewState
 * id, stores the item, sets dirty bit 1 and asks for a rebind; executeBindings then writes the
 * item's icon resource to iconView and its label to tertiaryValue. Bit 2, set by the constructor
 * and invalidateAll, forces a pass even when no item was ever set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editplant.callbacks.EditPlantViewItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row that shows the icon and label of the item in mViewState.
 */
public final class OptionRowBindingImpl extends ActionRowBase {
    /**
     * No id maps to slot 1 or 2, so those views are not found through this table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.border, 3);
        viewIds.put(greg.io.care_app_android.R.id.options, 4);
        viewIds.put(greg.io.care_app_android.R.id.chevron, 5);
    }

    public OptionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private OptionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (ImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        View border = (View) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.tertiaryValue.setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// Bit 2 marks the initial bind; setViewState adds bit 1.
			mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setViewState landing
            // mid-pass sets a fresh bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the field once keeps both getters below on the same item even if setViewState
        // runs meanwhile.
        EditPlantViewItem.OptionValueViewItem optionViewItem = mViewState;
        // Either bit triggers a bind: initially 2 & 3 = 2, after a setViewState call 1 & 3 =
        // 1.
        long _flags = dirtyFlags & 3L;
        // Defaults kept when the item is null, so a pass with no item applies icon resource 0 and
        // null text.
        int optionIcon = 0;
        String optionText = null;
        if (_flags != 0) {

            if (optionViewItem != null) {
                optionIcon = optionViewItem.getOptionIcon();
                optionText = optionViewItem.getOptionLabel();
            }
        }
        if (_flags != 0) {
                this.iconView.setImageResource(optionIcon);
                TextViewBindingAdapter.setText(this.tertiaryValue, optionText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setViewState(EditPlantViewItem.OptionValueViewItem OptionViewItem) {
        this.mViewState = OptionViewItem;
        synchronized(this) {
			// Two calls before the pass only OR the same bit, so they share one pass that shows
			// the later item.
			this.mDirtyFlags |= 1L;
        }
        synchronized (this) {}

        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Drops bit 1 if it was set; either bit makes executeBindings rebind everything, so
            // the outcome is the same.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (greg.io.care_app_android.BR.viewState == variableId) {
            setViewState((EditPlantViewItem.OptionValueViewItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
