/*
 * Binds a search screen layout with a SearchView, a RecyclerView, a ProgressBar and a
 * ConstraintLayout Group, and passes these to the parent constructor. The constructor maps the
 * views, records itself on the root view and marks a rebind as pending. executeBindings clears
 * that mark. The layout takes no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class SearchResultsBinding extends SearchListBinding {
    /**
     * Five ids fill slots 1 to 5, so six slots are needed once the root is included.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.search_bar, 1);
        // The fully qualified R here is the imported R, so these ids match the short form used for
        // search_bar.
        viewIdToIndex.put(greg.io.care_app_android.R.id.recycler, 2);
        viewIdToIndex.put(greg.io.care_app_android.R.id.loading, 3);
        viewIdToIndex.put(greg.io.care_app_android.R.id.no_results_title, 4);
        viewIdToIndex.put(greg.io.care_app_android.R.id.no_results, 5);
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    private SearchResultsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 is cast to Group, a ConstraintLayout helper. The parent takes the ProgressBar
        // first, then the Group, the list and the search bar.
        super(bindingComponent, view, (ProgressBar) bindings[3], (Group) bindings[5], (RecyclerView) bindings[2],
                (SearchView) bindings[1]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        view.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized (this) {
            // 1L marks the binding as pending; requestRebind below schedules the pass that resets
            // it to 0L.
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
        // Every id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
