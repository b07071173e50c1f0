/*
 * Binds a layout whose root is itself a text view: mapBindings is asked for one slot with no id
 * table, and slot 0, the root, becomes textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBindingImpl extends SingleTextBinding {

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        // textView is the root, so this clears the root's plain tag; the keyed dataBinding tag is
        // stored on it next.
        this.textView.setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// One pending pass, which executeBindings completes by clearing the flag.
			this.mDirtyFlags = 1L;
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
        // No variables are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
