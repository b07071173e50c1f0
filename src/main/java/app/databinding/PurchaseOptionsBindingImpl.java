/*
 * Binds the purchase screen layout to the PurchaseOptionsBinding fields. The library maps the root
 * and nine identified views into a ten-slot array. Eight of those views go to the base in its
 * parameter order, while the loading spinner is only cast. The root is then tagged with this
 * binding and a pass is requested; since there are no variables, the pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class PurchaseOptionsBindingImpl extends PurchaseOptionsBinding  {

    /**
     * Slot numbers 1 to 9. The spinner at slot 4 has no field, and the other eight feed the base.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leafs_background, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.loading_backdrop, 3);
        sViewsWithIds.put(R.id.loading_spinner, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.purchase_options, 6);
        sViewsWithIds.put(R.id.cta_button, 7);
        sViewsWithIds.put(R.id.trial_description, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }

    public PurchaseOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PurchaseOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: close_button is slot 9 and goes first, and cta_button is slot 7 and goes
        // second, because the base takes closeButton and then ctaButton.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // view without a field of its own, cast only to check its type
        ProgressBar loadingSpinner = (ProgressBar) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so hasPendingBindings() reports pending work until executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Written only under the lock, and hasPendingBindings() reads it under the same lock.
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
     * No variables are declared, so any id returns false.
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
