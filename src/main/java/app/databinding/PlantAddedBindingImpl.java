/*
 * Binds a ConstraintLayout-rooted layout with thirteen id-bearing children, of which only the
 * close, cta and skip buttons reach PlantAddedBindingBase. The public constructor gathers views
 * through mapBindings, and the private one casts three slots, tags the root and marks itself
 * dirty. dirtyFlags is the only state: it is 1 after construction or invalidateAll,
 * hasPendingBindings reads it, and executeBindings resets it to 0 without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class PlantAddedBindingImpl extends PlantAddedBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PlantAddedBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        // Fourteen slots hold the root at 0 and the ids at 1 to 13 from viewIdMap, so adding an id
        // past 13 needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private PlantAddedBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // Slot 2 is close, 12 is cta_button and 13 is skip_button; a view of another type at those
        // ids makes the cast throw.
        super(
            bindingComponent,
            root,
            (ImageButton) views[2],
            (AppCompatButton) views[12],
            (AppCompatButton) views[13]
        );

        ((ConstraintLayout) views[0]).setTag(null);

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
        viewIdMap.put(R.id.plant_added, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.subtitle, 3);
        viewIdMap.put(R.id.badge_1, 4);
        viewIdMap.put(R.id.badge_1_text, 5);
        viewIdMap.put(R.id.badge_2, 6);
        viewIdMap.put(R.id.badge_2_text, 7);
        viewIdMap.put(R.id.badge_3, 8);
        viewIdMap.put(R.id.badge_3_text, 9);
        viewIdMap.put(R.id.badge_4, 10);
        viewIdMap.put(R.id.badge_4_text, 11);
        viewIdMap.put(R.id.cta_button, 12);
        viewIdMap.put(R.id.skip_button, 13);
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
