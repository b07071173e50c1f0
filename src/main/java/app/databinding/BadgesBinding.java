/*
 * Concrete binding for a layout of three animation badges, each with a text, separated by two
 * dividers. The public constructor maps views by id into a nine-slot array. The private
 * constructor hands the badge views to LottieStatusBinding, clears the root's tag, registers
 * itself on the root and marks itself dirty. With no variables or observed fields, executeBindings
 * only resets dirtyFlags, which hasPendingBindings reads and invalidateAll sets again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class BadgesBinding extends LottieStatusBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(greg.io.care_app_android.R.id.badge_1, 1);
        viewIdToIndex.put(greg.io.care_app_android.R.id.badge_1_text, 2);
        viewIdToIndex.put(greg.io.care_app_android.R.id.divider_1, 3);
        viewIdToIndex.put(greg.io.care_app_android.R.id.badge_2, 4);
        viewIdToIndex.put(greg.io.care_app_android.R.id.badge_2_text, 5);
        viewIdToIndex.put(greg.io.care_app_android.R.id.divider_2, 6);
        viewIdToIndex.put(greg.io.care_app_android.R.id.badge_3, 7);
        viewIdToIndex.put(greg.io.care_app_android.R.id.badge_3_text, 8);
    }

    /**
     * -1 is nonzero, so a pending rebind is reported even before the constructor sets the flag to
     * 1.
     */
    public long dirtyFlags = -1L;

    public BadgesBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 is the eight mapped ids in slots 1 to 8 plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private BadgesBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (android.widget.TextView) bindings[8]);
        // type checks on bound views the base class does not keep
        View firstDivider = (View) bindings[3];
        View secondDivider = (View) bindings[6];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding so that DataBindingUtil.getBinding(root) can
        // find it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
