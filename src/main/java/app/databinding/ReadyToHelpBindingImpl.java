/*
 * Binds a ConstraintLayout-rooted layout with two id-bearing children, exposing none of them and
 * taking no variables. The public constructor gathers three slots with mapBindings, and the
 * private one hands only the root and the component to WidgetBinding, then tags the root and marks
 * itself dirty. dirtyFlags holds the pending state: 1 after construction or invalidateAll, and 0
 * after executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class ReadyToHelpBindingImpl extends WidgetBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ReadyToHelpBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ReadyToHelpBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // WidgetBinding takes the root first and the binding component second, the reverse of
        // bases such as DateBindingBase.
        super(
            root,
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
        viewIdMap.put(R.id.plant_two_image, 1);
        viewIdMap.put(R.id.greg_ready_to_help_text, 2);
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
