/*
 * Binds the empty-notifications layout, an image over a title and a description. The views are
 * mapped once into slots, but only the root and the component reach ViewBaseBinding2, so the casts
 * below stay local. After the root is tagged, one dirty-flag word tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class EmptyNotificationsBinding extends ViewBaseBinding2 {
    /**
     * Three ids take slots 1 to 3 in the order image, title, description, behind the root in slot
     * 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notifications_empty_image, 1);
        sViewsWithIds.put(R.id.empty_notif_title, 2);
        sViewsWithIds.put(R.id.empty_notif_description, 3);
    }

    public EmptyNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EmptyNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , bindingComponent
            );
        // casts only check the view types
        android.widget.TextView emptyNotifDescription = (android.widget.TextView) bindings[3];
        android.widget.TextView emptyNotifTitle = (android.widget.TextView) bindings[2];
        android.widget.ImageView notificationsEmptyImage = (android.widget.ImageView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts with one pending pass; requestRebind schedules it, and executeBindings
                // later sets the flags to 0.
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
        // No variables are declared, so every variableId is answered with false, meaning not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
