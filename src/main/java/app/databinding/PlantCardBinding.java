/*
 * Binding for a plant card layout with an image and four text views. The constructor maps them by
 * id, hands all five to the superclass in a fixed order, then flags itself dirty and asks for a
 * rebind. A rebind only clears the flag, because setVariable rejects every variable and
 * onFieldChange reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantCardBinding extends InfoCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public PlantCardBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private PlantCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The superclass gets them in this order: last watered (slot 5), name (2), image (1),
        // species (3), watering amount (4). The image is an AppCompatImageView; the others are
        // AppCompatTextView.
        super(bindings, root, (AppCompatTextView) views[5], (AppCompatTextView) views[2], (AppCompatImageView) views[1], (AppCompatTextView) views[3], (AppCompatTextView) views[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.plant_image, 1);
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.species, 3);
        viewIds.put(R.id.watering_amount, 4);
        viewIds.put(R.id.last_watered, 5);
    }

    /**
     * Resets to clean under the lock that hasPendingBindings() also takes, so another thread sees the reset.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never triggers a rebind here.
        return false;
    }
}
