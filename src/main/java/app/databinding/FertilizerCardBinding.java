/*
 * Binds the fertilizer card layout onto FertilizerItemBinding's seven fields: chevron, divider,
 * action button, container, loading spinner, plant avatar and name. The views are mapped once by
 * slot and reordered to that constructor's parameter list. The wrapper view is only cast. Once the
 * root is tagged, one dirty-flag word tracks pending binding work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FertilizerCardBinding extends FertilizerItemBinding {
    /**
     * Eight ids take slots 1 to 8, behind the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fertilizer_container, 1);
        sViewsWithIds.put(R.id.detail_divider, 2);
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.fertilizer_action_button, 5);
        sViewsWithIds.put(R.id.plant_avatar, 6);
        sViewsWithIds.put(R.id.plant_name, 7);
        sViewsWithIds.put(R.id.chevron, 8);
    }

    public FertilizerCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FertilizerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the FertilizerItemBinding parameters: chevron from slot 8, divider from 2,
        // action button from 5, container from 1, loading from 4, avatar from 6 and name from 7.
        // Slot 3, the wrapper, is not passed on.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // cast only checks the view type
        android.view.View wrapper = (android.view.View) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // One dirty bit marks the first pass, which requestRebind then schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables or observed fields, executing the bindings only clears the flags,
            // so hasPendingBindings turns false.
            mDirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
