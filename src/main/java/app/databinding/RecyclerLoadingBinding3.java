/*
 * Binding for a layout made of a recycler and a loading progress bar, both handed to the
 * superclass. It holds no variables, so its bind pass only clears dirtyFlags. hasPendingBindings,
 * executeBindings and invalidateAll read and write that flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBinding3 extends LoadingListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public RecyclerLoadingBinding3(DataBindingComponent bindings, View root) {
        // Three slots: the root, the recycler at 1 and the loading bar at 2.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private RecyclerLoadingBinding3(DataBindingComponent bindings, View root, Object[] views) {
        // The progress bar is passed before the recycler, the reverse of their slot order.
        super(bindings, root, (ProgressBar) views[2], (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() reports pending work until executeBindings() resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.recycler, 1);
        viewIds.put(R.id.loading, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only this reset runs; no view is updated.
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
        // False means the variable id is not part of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
