/*
 * Binds the permission dialog layout: mapBindings fills six slots, the close button at slot 2 and
 * the CTA and skip buttons at slots 4 and 5 go to the base, and the location text and subtitle
 * stay in locals. The binding has no variables, so its single dirty bit only tracks whether the
 * first scheduled pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PermissionDialogBindingImpl extends PermissionDialogBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.allow_location, 1);
        viewIds.put(greg.io.care_app_android.R.id.close, 2);
        viewIds.put(greg.io.care_app_android.R.id.subtitle, 3);
        viewIds.put(greg.io.care_app_android.R.id.cta_button, 4);
        viewIds.put(greg.io.care_app_android.R.id.skip_button, 5);
    }

    public PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root at 0 and the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments follow the base constructor's order, not slot order: 2, then 4, then 5.
        super(bindingComponent, root, (ImageButton) bindings[2], (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5]);
        TextView allowLocation = (TextView) bindings[1];
        TextView subtitle = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			mDirtyFlags = 1L;
        }
        requestRebind();
    }
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding handles no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
