/*
 * Binds a timeline section layout and passes an add-action image, an event RecyclerView and a
 * see-more text view to the parent constructor. The constructor maps six ids through the static
 * table, stores itself on the root view and flags a pending rebind. executeBindings only clears
 * the flag, and setVariable and onFieldChange return false for any input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class TimelineBinding extends ImageListBinding {
    /**
     * Six ids fill slots 1 to 6 after the root at slot 0, hence the seven slots passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.timeline_container, 1);
        viewIdToIndex.put(R.id.timeline_headline, 2);
        viewIdToIndex.put(R.id.add_action, 3);
        viewIdToIndex.put(R.id.event_recycler, 4);
        viewIdToIndex.put(R.id.see_more_events, 5);
        viewIdToIndex.put(R.id.detail_divider, 6);
    }

    public TimelineBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdToIndex));
    }

    private TimelineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3, 4 and 5 reach the parent as ImageView, RecyclerView and TextView; a view of
        // another type in any of them makes its cast throw ClassCastException.
        super(bindingComponent, view, (ImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[5]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Sets the flag back to pending, so hasPendingBindings returns true until the scheduled
        // executeBindings clears it.
        synchronized(this) {
            dirtyFlags = 1L;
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
