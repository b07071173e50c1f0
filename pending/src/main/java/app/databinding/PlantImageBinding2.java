package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantImageBinding2 extends ViewBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.plant_image, 1);
    }

    public long dirtyFlags = -1L;

    public PlantImageBinding2(DataBindingComponent bindingComponent, View root) {

        // Two slots: the root at 0 and plant_image at 1.
        this(bindingComponent, root, ViewDataBinding.X(root, 2, PlantImageBinding2.viewIds));

    }

    private PlantImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // No view is handed to the superclass. plant_image is cast only to check its type.
        super(bindingComponent, root);

        // Views without a field are still type-checked
        AppCompatImageView plantImage = (AppCompatImageView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before Y() under the same lock as T() and U(), so U() is true until T() clears
            // it.
            dirtyFlags = 1L;
        }

        Y();

    }

    @Override

    public final void T() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override

    public final boolean U() {

        synchronized (this) {
            return (dirtyFlags != 0L);
        }

    }

}
