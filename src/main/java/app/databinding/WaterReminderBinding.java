/*
 * Binds the water reminder layout. mapBindings fills an eight-slot array with the root and seven
 * views found by id, and the private constructor passes slot 6 as the label and slot 3 as the
 * toggle to SwitchRowBinding. It then registers the binding on the root and requests a rebind. No
 * variables exist, so a pass only clears dirtyFlags, and onFieldChange reports no change for any
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class WaterReminderBinding extends SwitchRowBinding {

    public static final SparseIntArray viewIds;

    static {
            // After the root in slot 0, section_header, container, side_button, icon,
            // water_reminder, enabled_state and description take slots 1 to 7 in the order of the
            // puts.
            viewIds = new SparseIntArray();
            viewIds.put(R.id.section_header, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.side_button, 3);
        viewIds.put(greg.io.care_app_android.R.id.icon, 4);
        viewIds.put(R.id.water_reminder, 5);
        viewIds.put(R.id.enabled_state, 6);
        viewIds.put(R.id.description, 7);
        }

    public long dirtyFlags = -1L;

    public WaterReminderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, viewIds));
    }

    private WaterReminderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            // Slot 6 holds enabled_state and slot 3 holds side_button. They must be a TextView and
            // a SwitchCompat, or these casts throw ClassCastException.
            super(_bindingComponent, _root, (TextView) indexMap[6],
                    (SwitchCompat) indexMap[3]);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
                        this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                    this.dirtyFlags = 0;
                }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                    if (this.dirtyFlags != 0)
                        return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
