/*
 * Binds a search list screen: mapBindings fills four slots, and the loading bar, recycler and
 * SearchView at slots 3, 2 and 1 go to the base in that order. The root is tagged with this
 * binding, one pass is scheduled, and that pass only clears the dirty flag since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchListBindingImpl extends SearchListBase {
    /**
     * Slot 1 is the search bar, which must be an AppCompat SearchView for the cast below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.search_bar, 1);
        viewIds.put(greg.io.care_app_android.R.id.recycler, 2);
        viewIds.put(greg.io.care_app_android.R.id.loading, 3);
    }

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[3], (RecyclerView) bindings[2],
                (SearchView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing this is all the pass does.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for all ids; no variables are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
