/*
 * Binds a layout with a RecyclerView and a ProgressBar, passes them to the parent constructor, and
 * otherwise tracks only whether a rebind is pending. The constructor maps the tree, stores itself
 * on the root view, sets the pending flag and requests a rebind. executeBindings clears the flag
 * and invalidateAll sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBinding2 extends ProgressRecyclerBinding {
    /**
     * Maps recycler to slot 1 and loading to slot 2, leaving slot 0 for the root, so mapBindings
     * below allocates three slots.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.recycler, 1);
        viewIdToIndex.put(R.id.loading, 2);
    }

    public RecyclerLoadingBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdToIndex));
    }

    private RecyclerLoadingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes first as the ProgressBar and slot 1 second as the RecyclerView; the tag of
        // the root in slot 0 is cleared right after.
        super(bindingComponent, view, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding reads this tag to return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
