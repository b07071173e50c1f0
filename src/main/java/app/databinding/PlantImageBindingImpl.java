/*
 * Binds a layout with a single image view and no data expressions. The constructor maps that one
 * id, passes the view to the base class, tags the root and marks the binding dirty with flag 0x2.
 * executeBindings clears the flag, and invalidateAll sets 0x2 again before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantImageBindingImpl extends PlantImageBinding3 {
    /**
     * One id in slot 1; slot 0 is the root cast to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plant_image, 1);
    }

    /**
     * The constructor replaces this with 0x2 before returning.
     */
    public long mDirtyFlags = -1L;

    public PlantImageBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PlantImageBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The view at slot 1 must be an ImageView, or construction throws ClassCastException.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets this binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero value, here 0x2 rather than 0x1, makes hasPendingBindings() return true until executeBindings() clears
            // it.
            mDirtyFlags = 0x2L;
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
    public final void bindData() {}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the same value as the constructor, so hasPendingBindings reports true until the
            // rebind runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
