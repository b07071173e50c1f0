/*
 * Binds a result row with an image, two text views and a button, and no data expressions. The
 * constructor maps four ids, passes all four views to the base class, tags the root and marks the
 * binding dirty. The rebind it schedules only clears that flag, and invalidateAll raises it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantSearchResultBinding extends ActionCardBinding2 {
    /**
     * Four ids in slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plant_image, 1);
        sViewsWithIds.put(R.id.species_name, 2);
        sViewsWithIds.put(R.id.genus_name, 3);
        sViewsWithIds.put(R.id.add_to_care_button, 4);
    }

    /**
     * Set to 1 by the constructor; nonzero means pending.
     */
    public long mDirtyFlags = -1L;

    public PlantSearchResultBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Five slots: one more than the largest index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PlantSearchResultBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots go in as 4, 3, 1, 2 to match the base parameters: button, text, image, text. Each
        // cast must match the real view type, or construction throws.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on its root under a keyed tag for lookup from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The scheduled rebind runs executeBindings, which resets the flag to 0.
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
            // Raises the flag so hasPendingBindings is true until the requested rebind clears it.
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
        // No observable fields are registered, so no change is reported.
        return false;
    }
}
