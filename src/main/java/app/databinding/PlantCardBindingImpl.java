/*
 * Binds a plant result card: mapBindings fills ten slots using viewIdMap, and the private
 * constructor passes eight of them to ScanResultBinding in that base's parameter order, then tags
 * the root and marks itself dirty. The class takes no variables and watches no fields, so
 * dirtyFlags alone records pending work. Construction and invalidateAll set it to 1, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class PlantCardBindingImpl extends ScanResultBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PlantCardBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        // Ten slots hold the root at 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private PlantCardBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // The slot order follows ScanResultBinding's parameters: 6 is bottom_plant_image, 2 is
        // confidence, 3 is genus_name, 4 is main_plant_image, 8 is more_info_button, 1 is
        // species_name, 7 is this_is_my_plant_button and 5 is top_plant_image.
        super(
            bindingComponent,
            root,
            (AppCompatImageView) views[6],
            (TextView) views[2],
            (TextView) views[3],
            (AppCompatImageView) views[4],
            (AppCompatButton) views[8],
            (TextView) views[1],
            (AppCompatButton) views[7],
            (AppCompatImageView) views[5]
        );

        ((ConstraintLayout) views[0]).setTag(null);

        // Tagging the root with this binding lets lookups on that view return it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewIdMap.put(R.id.species_name, 1);
        viewIdMap.put(R.id.confidence, 2);
        viewIdMap.put(R.id.genus_name, 3);
        viewIdMap.put(R.id.main_plant_image, 4);
        viewIdMap.put(R.id.top_plant_image, 5);
        viewIdMap.put(R.id.bottom_plant_image, 6);
        viewIdMap.put(R.id.this_is_my_plant_button, 7);
        viewIdMap.put(R.id.more_info_button, 8);
        viewIdMap.put(R.id.divider, 9);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
