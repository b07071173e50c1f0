/*
 * Binds a row layout that holds a custom date bubble view, two image views and a label, with no
 * data expressions. The constructor maps five ids into slots, passes four views to the superclass,
 * tags the root and marks the binding dirty. executeBindings only resets that flag, and
 * invalidateAll sets it again and requests another rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class DateBubbleUndoBinding extends AvatarRowBinding {
    /**
     * All keys must stay distinct, or put replaces the earlier slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.undo_last_action, 4);
        sViewsWithIds.put(greg.io.care_app_android.R.id.spacer, 5);
    }

    /**
     * Overwritten with 1 before the constructor returns; a nonzero value means pending work.
     */
    public long mDirtyFlags = -1L;

    public DateBubbleUndoBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Six slots: the root at 0 and ids 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DateBubbleUndoBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // This superclass takes the root first and the binding component last. Slot 5 is not
        // passed on and is only type-checked below.
        super(root, (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (greg.io.care_app_android.ui.util.DateBubbleView) bindings[1]
                , bindingComponent);
        // Views without a field are still checked against their expected types.
        View spacer = (View) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found later from its root view through the keyed tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The scheduled rebind ends in executeBindings, which drops the flag back to 0.
        requestRebind();
    }

    // Nothing is bound; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag to 1 makes hasPendingBindings report true until the requested
            // rebind clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
