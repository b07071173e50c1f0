/*
 * Binds a fertilizer reminder row. mapBindings locates five id-tagged views; the container,
 * enabled-state text and side switch go to ToggleRowBinding, and the label and icon are only
 * type-checked. The constructor then registers this binding on the root and requests a rebind. The
 * dirtyFlags methods track whether that rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FertilizerReminderBinding extends ToggleRowBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.side_button, 2);
        // This is the same R class as the import; the full name makes no difference.
        viewIds.put(greg.io.care_app_android.R.id.icon, 3);
        viewIds.put(R.id.fertilizer_reminder, 4);
        viewIds.put(R.id.enabled_state, 5);
    }

    public long dirtyFlags = -1L;

    public FertilizerReminderBinding(DataBindingComponent bindingComponent, View root) {

        // Six slots: 0 for the top ConstraintLayout plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, FertilizerReminderBinding.viewIds));

    }

    private FertilizerReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 1 (container) is passed as a plain View, slot 5 (enabled_state) as TextView and
        // slot 2 (side_button) as SwitchCompat, in that order.
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[5], (SwitchCompat) bindings[2]);

        // Views without a field are still type-checked
        TextView fertilizerReminder = (TextView) bindings[4];
        ImageView icon = (ImageView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Marks an update as pending before requestRebind(). hasPendingBindings() stays true until executeBindings() resets it to 0.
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
            return (dirtyFlags != 0L);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every variableId is reported as unknown.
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
