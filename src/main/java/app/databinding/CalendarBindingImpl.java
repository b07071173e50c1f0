/*
 * Binds a ConstraintLayout-rooted layout with three id-bearing children, passes the calendar view
 * to CalendarBindingBase and takes no variables. The public constructor sizes the mapBindings
 * array from viewIdMap, and the private one picks out slot 2, tags the root and marks itself
 * dirty. dirtyFlags holds the pending state: 1 after construction or invalidateAll, and 0 after
 * executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;

import androidx.constraintlayout.widget.ConstraintLayout;

import greg.io.care_app_android.R;

public final class CalendarBindingImpl extends CalendarBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public CalendarBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CalendarBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // Slot 2 is the view with id calendar in viewIdMap; the cast throws ClassCastException if
        // that view is not a CalendarView.
        super(
            bindingComponent,
            root,
            (CalendarView) views[2]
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
        viewIdMap.put(R.id.set_next_fertilizer_date, 1);
        viewIdMap.put(R.id.calendar, 2);
        viewIdMap.put(R.id.detail_divider, 3);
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
