/*
 * Binds an empty-state layout of six slots: the root, an image, two texts, a button and a spacer.
 * Only the button at slot 4 reaches the base constructor; the other views are held in locals.
 * Having no variables, a bind pass just clears the dirty flag that the constructor or
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EmptyPlantsBindingImpl extends ButtonBase {
    /**
     * Indices start at 1 because mapBindings puts the root in slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.plant_one_image, 1);
        viewIds.put(greg.io.care_app_android.R.id.add_your_first_plant_text, 2);
        viewIds.put(greg.io.care_app_android.R.id.greg_ready_to_help_text, 3);
        viewIds.put(greg.io.care_app_android.R.id.add_plant_button, 4);
        viewIds.put(greg.io.care_app_android.R.id.spacer, 5);
    }

    public EmptyPlantsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five ids above; an index at or past this count would not fit
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private EmptyPlantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[4]);
        TextView addFirstPlantText = (TextView) bindings[2];
        TextView readyToHelpText = (TextView) bindings[3];
        ImageView plantImage = (ImageView) bindings[1];
        Space spacer = (Space) bindings[5];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets the library return it later from the
        // root view.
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
            // All reads and writes of the long flag happen under this object's lock, so other
            // threads see current values.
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
