/*
 * Binds a plant detail layout with background views, name and species text, a hero image, eight
 * buttons and a progress bar, and passes them with the root ConstraintLayout to the parent
 * constructor. The constructor maps the view tree through the static id table, registers this
 * binding on the root and marks itself dirty before requesting a rebind. executeBindings only
 * clears that mark, so the binding is pending after construction or invalidateAll and clean after
 * the next bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class PlantDetailsBinding2 extends PlantDetailBinding {
    /**
     * Seventeen ids fill slots 1 to 17 after the root at slot 0, which is why 18 slots are
     * requested below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.background_solid, 1);
        viewIdToIndex.put(R.id.background_gradient, 2);
        viewIdToIndex.put(R.id.background_gradient_fade, 3);
        viewIdToIndex.put(R.id.top_space, 4);
        viewIdToIndex.put(R.id.plant_name, 5);
        viewIdToIndex.put(R.id.species_name, 6);
        viewIdToIndex.put(R.id.plant_hero_image, 7);
        viewIdToIndex.put(R.id.empty_space, 8);
        viewIdToIndex.put(R.id.identify_plant_button, 9);
        viewIdToIndex.put(R.id.edit_details_button, 10);
        viewIdToIndex.put(R.id.gallery_button, 11);
        viewIdToIndex.put(R.id.share_button, 12);
        viewIdToIndex.put(R.id.community_button, 13);
        viewIdToIndex.put(R.id.health_button, 14);
        viewIdToIndex.put(R.id.lock_button, 15);
        viewIdToIndex.put(R.id.remove_plant_button, 16);
        viewIdToIndex.put(R.id.loading, 17);
    }

    public PlantDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIdToIndex));
    }

    private PlantDetailsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 17, the
        // loading id, is passed seventh as the ProgressBar, and slot 0 is passed last as the root
        // ConstraintLayout.
        super(bindingComponent, view, (View) bindings[2], (AppCompatButton) bindings[13],
                (AppCompatButton) bindings[10], (AppCompatButton) bindings[11], (AppCompatButton) bindings[14],
                (AppCompatButton) bindings[9], (ProgressBar) bindings[17], (AppCompatButton) bindings[15],
                (ImageView) bindings[7], (TextView) bindings[5], (AppCompatButton) bindings[16],
                (AppCompatButton) bindings[12], (TextView) bindings[6], (ConstraintLayout) bindings[0]);
        // Unlike the sibling bindings, this reaches the root through the inherited rootLayout
        // field rather than a local cast of slot 0.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any non-zero value means pending. The field starts at -1L, which also counts as
            // pending, and is set to 1L here.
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, because this layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
