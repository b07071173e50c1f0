/*
 * Binds a layout with one id-tagged plant image that is only type-checked, not stored in a field.
 * The constructor maps the two slots, registers this binding on the root and requests a rebind.
 * Since there are no variables or observed fields, executeBindings() only clears dirtyFlags.
 */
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

        // Two slots: 0 for the ConstraintLayout at the top, 1 for R.id.plant_image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, PlantImageBinding2.viewIds));

    }

    private PlantImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // ViewBaseBinding receives no views, so this binding exposes none as fields.
        super(bindingComponent, root);

        // Views without a field are still type-checked
        AppCompatImageView plantImage = (AppCompatImageView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind() under the same lock as executeBindings() and hasPendingBindings(), so hasPendingBindings() is true until executeBindings() clears
            // it.
            dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {
            return (dirtyFlags != 0L);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules a rebind that reruns executeBindings() and clears the flag set just above.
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
