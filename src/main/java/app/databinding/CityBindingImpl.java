/*
 * Binds a ConstraintLayout-rooted row with an image and two texts, hands them to InfoRowBinding
 * and takes no variables. The public constructor gathers views with mapBindings, and the private
 * one passes slots 1 to 3 up, tags the root and marks itself dirty. dirtyFlags tracks pending
 * work: 1 after construction or invalidateAll, and 0 after executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class CityBindingImpl extends InfoRowBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public CityBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CityBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // InfoRowBinding takes the root first and the binding component last, unlike
        // DateBindingBase; slot 1 is city_image, 2 is city and 3 is state.
        super(
            root,
            (ImageView) views[1],
            (TextView) views[2],
            (TextView) views[3],
            bindingComponent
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
        viewIdMap.put(R.id.city_image, 1);
        viewIdMap.put(R.id.city, 2);
        viewIdMap.put(R.id.state, 3);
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
