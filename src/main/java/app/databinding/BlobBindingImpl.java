/*
 * Binds a ConstraintLayout-rooted layout whose six id-bearing children are mapped but kept in no
 * field, and which takes no variables. The public constructor collects views through mapBindings,
 * and the private one clears the root's tag, registers itself on the root and marks itself dirty.
 * dirtyFlags is the only state: construction and invalidateAll set it to 1, hasPendingBindings
 * reads it, and executeBindings clears it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class BlobBindingImpl extends ViewBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public BlobBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        // The slot count 7 is one more than the highest index in viewIdMap (6), because slot 0
        // holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private BlobBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        super(
            bindingComponent,
            root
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
        viewIdMap.put(R.id.plant_two_image, 1);
        viewIdMap.put(R.id.blob, 2);
        viewIdMap.put(R.id.water_icon, 3);
        viewIdMap.put(R.id.bell_icon, 4);
        viewIdMap.put(R.id.tap_to_unlock, 5);
        viewIdMap.put(R.id.blob_wrapper, 6);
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
