/*
 * Binds a LinearLayout of three buttons, for adding a note, undoing, and deleting a timeline note,
 * and passes all three to ButtonBarBinding. Slots 1 to 3 of a four-slot array hold the buttons and
 * slot 0 holds the root. Construction clears the root's tag, registers the binding on the root and
 * marks a rebind pending until executeBindings zeroes the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class TimelineNoteBinding extends ButtonBarBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.action_add_note, 1);
        viewIdToIndex.put(R.id.action_undo, 2);
        viewIdToIndex.put(R.id.action_delete_timeline_note, 3);
    }

    public long dirtyFlags = -1L;

    public TimelineNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private TimelineNoteBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots go in as 1, 3, 2 (add note, delete, undo), not in slot order; all three are
        // AppCompatButton, so swapping two would still compile but bind the wrong button.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]);

        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slot 0 here is a LinearLayout, unlike the ConstraintLayout or FrameLayout roots
        // elsewhere, and its cast fails if the layout's root changes type; root then gets this
        // binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // clears the pending rebind flag
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
