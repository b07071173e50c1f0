/*
 * Binds a frequency row layout and exposes its checkbox and frequency-value text through the
 * CheckBoxRowBinding base, while five other identified views only have their types checked. The
 * private constructor receives an eight-slot array from the library, passes slots 7 and 2 up to
 * the base, tags the root and schedules a first pass. The binding holds no variables, so the dirty
 * flag only signals pending work and executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class FrequencyBindingImpl extends CheckBoxRowBinding  {

    /**
     * Slot numbers for the seven identified views. The root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.frequency_value, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 3);
        sViewsWithIds.put(R.id.set_frequency, 4);
        sViewsWithIds.put(R.id.detail_divider, 5);
        sViewsWithIds.put(R.id.remind_text, 6);
        sViewsWithIds.put(R.id.frequency_enabled_button, 7);
    }

    public FrequencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus indexes 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * The base receives the CheckBox at slot 7 and the TextView at slot 2, in that order. A
     * different view type in either slot makes the cast throw ClassCastException.
     */
    private FrequencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // views without fields of their own, cast only to check their types
        View container = (View) bindings[1];
        View detailDivider = (View) bindings[5];
        ImageView icon = (ImageView) bindings[3];
        TextView remindText = (TextView) bindings[6];
        TextView setFrequency = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so the first hasPendingBindings() check returns true.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Nonzero means a rebind is pending. After construction only 1 and 0 are ever stored.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
