/*
 * Binds a list screen with pull-to-refresh: mapBindings fills four slots, and the loading bar,
 * recycler and swipe container at slots 3, 2 and 1 go to the base in that order. Root tagging and
 * one pending bind follow; with no variables, executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBindingImpl extends RefreshListBase {
    /**
     * Slots 1 to 3 come from these ids; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.swipe_container, 1);
        viewIds.put(greg.io.care_app_android.R.id.recycler, 2);
        viewIds.put(greg.io.care_app_android.R.id.loading, 3);
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[3], (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// One pending pass, so hasPendingBindings is true until it runs.
			this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag back to pending so the requested pass has work to clear.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
