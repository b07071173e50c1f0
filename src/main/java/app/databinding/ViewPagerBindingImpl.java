/*
 * Binds a paged details layout to ViewPagerBinding2. VIEW_IDS gives seven view IDs slots 1 to 7 in
 * the array that mapBindings fills from the root, and the constructor passes the back button,
 * footer list, title and pager to the base. It then clears the root's plain tag, attaches this
 * binding to the root and schedules a rebind. There are no variables, so executeBindings only sets
 * dirtyFlags to 0, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ViewPagerBindingImpl extends ViewPagerBinding2 {
    /**
     * Slot numbers index the bindings array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_pager, 1);
        VIEW_IDS.put(R.id.status_bar_spacer, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        // Index 4 is the title view.
        VIEW_IDS.put(greg.io.care_app_android.R.id.title, 4);
        VIEW_IDS.put(R.id.back, 5);
        VIEW_IDS.put(R.id.footer_line, 6);
        VIEW_IDS.put(R.id.footer_recycler, 7);
    }

    public ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot (7, footer_recycler) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Base order: back (slot 5), footer_recycler (slot 7), title (slot 4), view_pager (slot
        // 1); each cast must match the view type in that slot.
        super(bindingComponent, root
                , (android.widget.ImageButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag storing this binding on the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer, replacing -1 with 1 so a rebind is reported as
        // pending.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings().
        requestRebind();
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, whether -1 or 1, reports pending work.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
