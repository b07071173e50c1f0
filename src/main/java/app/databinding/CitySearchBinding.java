/*
 * Binds a search screen layout whose views carry no data expressions. The constructor maps views
 * by id into an array, passes five of them to the superclass, tags the root and marks the binding
 * dirty. The rebind it schedules runs executeBindings, which only clears the flag.
 * hasPendingBindings and invalidateAll read and set that same flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CitySearchBinding extends PlantSearchBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ids take slots 1 to
     * 8, which leaves slot 0 for the root view that the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.popular_cities, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.recycler, 3);
        sViewsWithIds.put(greg.io.care_app_android.R.id.loading, 4);
        sViewsWithIds.put(greg.io.care_app_android.R.id.no_results_title, 5);
        sViewsWithIds.put(greg.io.care_app_android.R.id.no_results_body, 6);
        sViewsWithIds.put(greg.io.care_app_android.R.id.no_results, 7);
        sViewsWithIds.put(greg.io.care_app_android.R.id.progress_bar, 8);
    }

    /**
     * The -1 is replaced by 1 on every constructor path, and any nonzero value means a rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;

    public CitySearchBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // The slot count is 9: the root at 0 plus the eight mapped ids, or one more than the
        // largest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CitySearchBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view type at that id, or a ClassCastException stops construction.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.SearchView) bindings[1]
        );
        // Views without a field are still checked against their expected types.
        TextView noResultsBody = (TextView) bindings[6];
        TextView noResultsTitle = (TextView) bindings[5];
        TextView popularCities = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag stores this binding on its root view, so lookups from the view through
        // DataBindingUtil can find it.
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind, which reaches executeBindings and resets the flag set just above.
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
            mDirtyFlags = 0x1L;
        }
        // After this, hasPendingBindings returns true until the requested rebind clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change triggers a rebind.
        return false;
    }
}
