/*
 * Concrete binding for the picker dialog layout. It finds the views by id, passes three of them to
 * DialogBase, and marks itself dirty so that a rebind is scheduled. There are no variables and no
 * observed fields, so a rebind only clears dirtyFlags. hasPendingBindings, executeBindings and
 * invalidateAll all read or write that flag under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class DialogBinding extends DialogBase {
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; the root takes slot
     * 0, so the ids start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public DialogBinding(DataBindingComponent bindings, View root) {
        // An array length of 6 covers the root plus the five mapped ids.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private DialogBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Following viewIds, slots 1, 4 and 5 are the recycler, the done button and the loading
        // view.
        super(bindings, root, (RecyclerView) views[1], (AppCompatTextView) views[4], (ProgressBar) views[5]);
        this.dirtyFlags = -1;
        // Views not kept by the binding are only type-checked
        AppCompatTextView dialogTitle = (AppCompatTextView) views[3];
        View headerBackground = (View) views[2];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Lets the library find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.dialog_recycler, 1);
        viewIds.put(R.id.header_background, 2);
        viewIds.put(R.id.dialog_title, 3);
        viewIds.put(R.id.done_button, 4);
        viewIds.put(R.id.loading, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
