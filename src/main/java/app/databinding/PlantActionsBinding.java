/*
 * Binds a LinearLayout bar of five plant action buttons to the ButtonBarBaseBinding fields.
 * mapBindings puts unpin, share, report, edit and delete in slots 1 to 5, and the constructor
 * hands them to the base in reverse slot order. After that only the dirty-flag cycle runs, since
 * setVariable accepts nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantActionsBinding extends ButtonBarBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_unpin, 1);
        sViewsWithIds.put(R.id.action_share, 2);
        sViewsWithIds.put(R.id.action_report, 3);
        sViewsWithIds.put(R.id.action_edit, 4);
        sViewsWithIds.put(R.id.action_delete, 5);
    }

    public PlantActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the LinearLayout root in slot 0 plus the five buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PlantActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reverse order matters because the base takes delete, edit, report, share, then
        // unpin. Slot 5 (action_delete) becomes deleteButton and slot 1 (action_unpin) becomes
        // unpinButton.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is refused, so setting one through ViewDataBinding has no effect on this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
