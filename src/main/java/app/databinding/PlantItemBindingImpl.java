/*
 * Binds a plant list item: mapBindings fills seven slots, and the name, progress ring, percent
 * text, plant image and species at slots 2, 5, 4, 1 and 3 go to the base in that order, while the
 * chevron stays in a local. Views are not filled from data here; executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PlantItemBindingImpl extends ProgressStatusBase {
    /**
     * Six ids map to slots 1 to 6, leaving slot 0 for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.plant_image, 1);
        viewIds.put(greg.io.care_app_android.R.id.name, 2);
        viewIds.put(greg.io.care_app_android.R.id.species, 3);
        viewIds.put(greg.io.care_app_android.R.id.percent_progress_value, 4);
        viewIds.put(greg.io.care_app_android.R.id.percent_progress_ring, 5);
        viewIds.put(greg.io.care_app_android.R.id.chevron, 6);
    }

    public PlantItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private PlantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ring must be a Material CircularProgressIndicator and the image an
        // AppCompatImageView, or the casts throw.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (CircularProgressIndicator) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3]);
        ImageView chevron = (ImageView) bindings[6];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library return this binding from the root view.
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock, so hasPendingBindings reports false afterward until
            // invalidateAll sets it again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
