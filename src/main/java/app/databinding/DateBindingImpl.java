/*
 * Binds a ConstraintLayout-rooted layout with one id-bearing child, exposing no views and taking
 * no variables. The public constructor gathers views with mapBindings, and the private one tags
 * the root and marks itself dirty. dirtyFlags alone records pending work, and executeBindings
 * clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class DateBindingImpl extends DateBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public DateBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        // Two slots are needed: 0 for the root layout and 1 for the date view named in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private DateBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        super(
            bindingComponent,
            root
        );

        ((ConstraintLayout) views[0]).setTag(null);

        // Storing this binding under the dataBinding tag lets later lookups on the root view find
        // it.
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
        viewIdMap.put(R.id.date, 1);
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
