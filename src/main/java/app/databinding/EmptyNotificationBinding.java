/*
 * Binds an empty-notification layout whose image, title and description are located by id but kept
 * in no field, so the binding exposes only its root. The constructor maps the views, registers
 * itself on the root and requests a rebind. Because there are no variables or observed fields,
 * executeBindings() only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class EmptyNotificationBinding extends BaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.empty_image, 1);
        viewIds.put(R.id.empty_notif_title, 2);
        viewIds.put(R.id.empty_notif_description, 3);
    }

    public long dirtyFlags = -1L;

    public EmptyNotificationBinding(DataBindingComponent bindingComponent, View root) {

        // Four slots: the top ConstraintLayout at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, EmptyNotificationBinding.viewIds));

    }

    private EmptyNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // BaseBinding takes the view first and the component second, the reverse of this
        // constructor.
        super(root, bindingComponent);

        // Views without a field are still type-checked
        ImageView emptyImage = (ImageView) bindings[1];
        TextView emptyNotifDescription = (TextView) bindings[3];
        TextView emptyNotifTitle = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind() under the same lock as executeBindings() and hasPendingBindings(), so hasPendingBindings() reports true until executeBindings()
            // clears it.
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
        // Setting the flag again makes hasPendingBindings() true after an earlier
        // executeBindings() cleared it, until the requested rebind runs.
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
