/*
 * Binds an identify-plant card. mapBindings gathers eight listed ids into a nine-slot array, five
 * of the views go to the DetailCardBinding constructor, and three more are cast to confirm their
 * types. The constructor tags the root with the binding and marks a rebind pending; invalidateAll
 * repeats that later, and executeBindings resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class IdentifyPlantBinding extends DetailCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_container, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.title, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 3);
        sViewsWithIds.put(R.id.identify_plant, 4);
        sViewsWithIds.put(R.id.set_species, 5);
        sViewsWithIds.put(R.id.chevron, 6);
        sViewsWithIds.put(R.id.set_species_wrapper, 7);
        sViewsWithIds.put(R.id.ask_post_cta, 8);
    }

    public IdentifyPlantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private IdentifyPlantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed up: the ask_post_cta text (slot 8), icon (3), identify_plant text (4),
        // set_species_wrapper Group (7) and title (2).
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        android.view.View aboutContainer = (android.view.View) bindings[1];
        android.widget.ImageView chevron = (android.widget.ImageView) bindings[6];
        android.widget.TextView setSpecies = (android.widget.TextView) bindings[5];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass instead of running it now, so hasPendingBindings returns true
        // in between.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flags under the same lock that writers use, so a concurrent invalidateAll or
     * executeBindings is seen whole.
     */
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

    /**
     * No variables are accepted: every id is rejected with false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
