/*
 * Binds a two-text layout by giving its label and value views to the TwoTextBinding base; there
 * are no variables to apply. The library maps the root and the two identified views into a
 * three-slot array. The constructor passes slots 1 and 2 up, tags the root and schedules a pass
 * that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class LabelValueBindingImpl extends TwoTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label goes to slot 1 and the value to slot 2, matching the order of the arguments
        // passed to the base.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.value, 2);
    }

    public LabelValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LabelValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so hasPendingBindings() returns true until executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Only -1, 1 and 0 are ever stored here, and any value other than 0 counts as pending.
     */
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every id is rejected.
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
