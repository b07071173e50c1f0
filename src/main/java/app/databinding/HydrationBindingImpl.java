/*
 * Binds the hydration item layout: mapBindings collects seven slots using viewIdMap, and the
 * private constructor passes five of them to HydrationBindingBase, then tags the root and marks
 * itself dirty. No variables or observable fields are handled, so dirtyFlags is the only state.
 * Construction and invalidateAll set it to 1, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.plantcard.HydrationView;

public final class HydrationBindingImpl extends HydrationBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public HydrationBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        // Seven slots cover the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private HydrationBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // Slots are taken out of order to match the base parameters: 3 is hydration_graph, 6 is
        // hydration_instructions, 4 is hydration_status_hydrated, 5 is hydration_status_thirsty
        // and 2 is more_info.
        super(
            bindingComponent,
            root,
            (HydrationView) views[3],
            (TextView) views[6],
            (TextView) views[4],
            (TextView) views[5],
            (TextView) views[2]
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
        viewIdMap.put(R.id.hydration_title, 1);
        viewIdMap.put(R.id.more_info, 2);
        viewIdMap.put(R.id.hydration_graph, 3);
        viewIdMap.put(R.id.hydration_status_hydrated, 4);
        viewIdMap.put(R.id.hydration_status_thirsty, 5);
        viewIdMap.put(R.id.hydration_instructions, 6);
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
