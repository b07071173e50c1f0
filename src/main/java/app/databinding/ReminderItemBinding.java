/*
 * Binds a reminder settings row. The enabled-state text, the select-plants text and the side
 * switch are mapped by slot and passed to SettingsBaseBinding, while the container, icon, title,
 * divider and description are only cast. The root is tagged with this binding, and one dirty-flag
 * word tracks pending binding work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ReminderItemBinding extends SettingsBaseBinding {
    /**
     * Eight ids take slots 1 to 8 in layout order, from container to description; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.side_button, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 3);
        sViewsWithIds.put(R.id.fertilizer_reminder, 4);
        sViewsWithIds.put(R.id.enabled_state, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.select_plants, 7);
        sViewsWithIds.put(R.id.description, 8);
    }

    public ReminderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ReminderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: enabled_state from slot 5, select_plants from slot 7, and
        // the SwitchCompat side_button from slot 2.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // casts only check the view types
        android.view.View container = (android.view.View) bindings[1];
        android.widget.TextView description = (android.widget.TextView) bindings[8];
        android.view.View divider = (android.view.View) bindings[6];
        android.widget.TextView fertilizerReminder = (android.widget.TextView) bindings[4];
        android.widget.ImageView icon = (android.widget.ImageView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // One pending bit before requestRebind; invalidateAll later restores this same
                // state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
