/*
 * Binds a purchase value layout with two texts and an image; none of them get fields, because the
 * PurchaseValueBinding base takes only the root. The constructor maps a four-slot array, checks
 * the three view types and tags the root. It then sets the single dirty bit before asking for a
 * rebind, and each pass only clears that bit.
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

public final class PurchaseValueBindingImpl extends PurchaseValueBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.worth_every_penny, 1);
        sViewsWithIds.put(R.id.dime_a_day, 2);
        sViewsWithIds.put(R.id.iap_plants, 3);
    }

    public PurchaseValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PurchaseValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base takes the root before the binding component, unlike the other subclasses here.
        super(root, bindingComponent
            );
        // views without fields of their own, cast only to check their types
        TextView dimeADay = (TextView) bindings[2];
        ImageView iapPlants = (ImageView) bindings[3];
        TextView worthEveryPenny = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so the first hasPendingBindings() check returns true.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Nonzero means a pass is pending, and 1 is the only bit used.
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
     * Every variable id is rejected.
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
