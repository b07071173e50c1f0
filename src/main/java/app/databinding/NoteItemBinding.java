/*
 * Binds a note list item. mapBindings collects the wrapper, icon, label, delete control and note
 * text into a six-slot array. Four of them go to DateBubbleBinding, with slot 1 cast to the app's
 * DateBubbleView, and the icon in slot 2 is only cast. No variables are bound, so the rebind cycle
 * only sets and clears a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class NoteItemBinding extends DateBubbleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.delete_note, 4);
        sViewsWithIds.put(R.id.note_contents, 5);
    }

    public NoteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NoteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is 4, 3, 5, 1: delete_note as an ImageView, then label, note_contents
        // and finally the wrapper DateBubbleView.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (greg.io.care_app_android.ui.util.DateBubbleView) bindings[1]
            );
        android.widget.ImageView icon = (android.widget.ImageView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag on the root lets DataBindingUtil.getBinding return this instance from the
        // view alone.
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reports no change for any field, so an observable never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
