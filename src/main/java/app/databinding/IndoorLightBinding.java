/*
 * Binds an indoor light detail layout with seven id-tagged views. The blob FrameLayout and
 * more_info text go to FrameTextBinding2, while the divider, labels, blur frame and tap-to-unlock
 * text are only type-checked. The constructor maps the views, registers this binding on the root
 * and requests a rebind. With no variables or observed fields, a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class IndoorLightBinding extends FrameTextBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.detail_divider, 1);
        viewIds.put(R.id.indoor_light_label, 2);
        viewIds.put(R.id.more_info, 3);
        viewIds.put(R.id.indoor_light_subtitle, 4);
        viewIds.put(R.id.blur, 5);
        viewIds.put(R.id.blob, 6);
        viewIds.put(R.id.tap_to_unlock, 7);
    }

    public long dirtyFlags = -1L;

    public IndoorLightBinding(DataBindingComponent bindingComponent, View root) {

        // Eight slots: slot 0 for the top ConstraintLayout and 1 to 7 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, IndoorLightBinding.viewIds));

    }

    private IndoorLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 6 (blob) comes before slot 3 (more_info), following the superclass parameter order
        // rather than slot order; blur is also a FrameLayout but is not passed up.
        super(bindingComponent, root, (FrameLayout) bindings[6], (TextView) bindings[3]);

        // Views without a field are still type-checked
        FrameLayout blur = (FrameLayout) bindings[5];
        View detailDivider = (View) bindings[1];
        TextView indoorLightLabel = (TextView) bindings[2];
        TextView indoorLightSubtitle = (TextView) bindings[4];
        TextView tapToUnlock = (TextView) bindings[7];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set under the same lock as executeBindings() and hasPendingBindings(), and before requestRebind(), so hasPendingBindings() reports true until
            // executeBindings() clears it.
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
        // Schedules executeBindings() rather than running it, so hasPendingBindings() reads true
        // until it runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
