/*
 * Binds a plant detail layout by handing its blob FrameLayout and more-info text to the
 * FrameTextBinding base; the other five identified views are only cast. Construction maps an
 * eight-slot array, passes slots 6 and 3 up in that order, tags the root and sets the single dirty
 * bit before requesting a rebind. The binding has no variables, so each pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class PlantDetailBindingImpl extends FrameTextBinding  {

    /**
     * The ids map to slots 1 through 7. The two views for the base sit at slots 6 and 3, not at
     * the start of the table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_divider, 1);
        sViewsWithIds.put(R.id.hydration_label, 2);
        sViewsWithIds.put(R.id.more_info, 3);
        sViewsWithIds.put(R.id.hydration_subtitle, 4);
        sViewsWithIds.put(R.id.blur, 5);
        sViewsWithIds.put(R.id.blob, 6);
        sViewsWithIds.put(R.id.tap_to_unlock, 7);
    }

    public PlantDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root and the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PlantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout argument must come before the TextView, matching the base constructor.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // views without fields of their own, cast only to check their types
        FrameLayout blur = (FrameLayout) bindings[5];
        View detailDivider = (View) bindings[1];
        TextView hydrationLabel = (TextView) bindings[2];
        TextView hydrationSubtitle = (TextView) bindings[4];
        TextView tapToUnlock = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so hasPendingBindings() reports pending work until executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    public long mDirtyFlags = -1L;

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
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flag to 1 instead of OR-ing it in, since bit 0 is the only flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
