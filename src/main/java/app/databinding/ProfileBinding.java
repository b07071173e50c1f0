/*
 * Binds a profile screen: avatar with edit icon, name, bio and add-bio texts, plant and xp counts,
 * location, a tab layout with two tab items, two recycler lists, a loading bar and three barriers.
 * Seventeen ids fill slots 1 to 17 of an eighteen-slot array. Eleven views go to FeedScreenBinding
 * in its own parameter order, while the barriers, the edit icon and the tab items are only
 * type-checked. Construction ends with dirtyFlags at 1 and a rebind request, and executeBindings
 * clears the flag because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;

import greg.io.care_app_android.R;

public final class ProfileBinding extends FeedScreenBinding {

    /**
     * Each id maps to a fixed slot, and the constructor casts by that slot number, so any change
     * here must be matched there.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.user_profile_image, 1);
        viewIdToIndex.put(R.id.edit_icon, 2);
        viewIdToIndex.put(R.id.oasis_name, 3);
        viewIdToIndex.put(R.id.bio_barrier, 4);
        viewIdToIndex.put(R.id.oasis_bio, 5);
        viewIdToIndex.put(R.id.oasis_add_bio, 6);
        viewIdToIndex.put(R.id.top_barrier, 7);
        viewIdToIndex.put(R.id.plants_count, 8);
        viewIdToIndex.put(R.id.xp_count, 9);
        viewIdToIndex.put(R.id.location, 10);
        viewIdToIndex.put(R.id.oasis_filter_tab, 11);
        viewIdToIndex.put(R.id.plants_tab, 12);
        viewIdToIndex.put(R.id.following_tab, 13);
        viewIdToIndex.put(R.id.barrier, 14);
        viewIdToIndex.put(R.id.plants_recycler, 15);
        viewIdToIndex.put(R.id.following_recycler, 16);
        viewIdToIndex.put(R.id.loading, 17);
    }

    /**
     * Starts at -1, so the binding reads as pending before construction sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 18 = 17 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Casts run in the base class's parameter order, e.g. following_recycler (slot 16) first
        // and xp_count (slot 9) last; a wrong type in a slot throws ClassCastException here.
        super(bindingComponent, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[9]);
        // type checks on bound views the base class does not keep
        Barrier barrier = (Barrier) bindings[14];
        Barrier bioBarrier = (Barrier) bindings[4];
        AppCompatImageView editIcon = (AppCompatImageView) bindings[2];
        TabItem followingTab = (TabItem) bindings[13];
        TabItem plantsTab = (TabItem) bindings[12];
        Barrier topBarrier = (Barrier) bindings[7];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The lock matches executeBindings() and hasPendingBindings(), so a reader on another thread sees either the old value or
        // 1, never half of the long.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // dirtyFlags is 1 at this call, so hasPendingBindings() reports pending until executeBindings() clears it.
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

    /**
     * Resets the flag to 1 so that hasPendingBindings is true again, then asks for a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
