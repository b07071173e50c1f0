/*
 * Binds a layout that holds two image views inside a ConstraintLayout root, with no data
 * expressions. The constructor maps both ids, passes them to the base class, tags the root and
 * marks the binding dirty. executeBindings only clears that flag, and invalidateAll sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantCoverBinding extends DualImageBinding {
    /**
     * Two ids in slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plant_image, 1);
        sViewsWithIds.put(R.id.cover_checkmark, 2);
    }

    /**
     * The constructor sets this to 1 before returning; nonzero means pending.
     */
    public long mDirtyFlags = -1L;

    public PlantCoverBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PlantCoverBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 2 goes in before slot 1, matching the base parameter order; both must be image
        // views, or the cast throws.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag for later lookup from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
            // Sets the flag so hasPendingBindings reports true until the requested rebind clears
            // it.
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
