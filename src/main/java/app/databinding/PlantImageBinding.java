/*
 * Binding for a layout with a plant image and a name text, both passed to the superclass. Unlike
 * the other bindings here, it marks itself dirty with the value 2, in both the constructor and
 * invalidateAll. hasPendingBindings only tests for non-zero, so 2 behaves the same as 1 in this
 * code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantImageBinding extends ImageTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Same as the constructor's starting value, so an invalidated binding looks the same
            // as a new one.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public PlantImageBinding(DataBindingComponent bindings, View root) {
        // Three slots: the root, the image at 1 and the name at 2.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private PlantImageBinding(DataBindingComponent bindings, View root, Object[] views) {
        // This superclass takes root first and bindings last, unlike most of the other bindings
        // here.
        super(root, (ImageView) views[1], (TextView) views[2], bindings);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts at 2 rather than 1; still non-zero, so hasPendingBindings() is true until executeBindings() runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.plant_image, 1);
        viewIds.put(R.id.plant_name, 2);
    }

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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
