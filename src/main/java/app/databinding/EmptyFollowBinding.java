/*
 * Binding for a layout whose only mapped child is a text view that no field holds, so the class
 * keeps no view references of its own. Construction maps the views, tags the root and schedules a
 * rebind. After that, the only state is dirtyFlags, guarded by the instance lock, and each rebind
 * just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class EmptyFollowBinding extends ContainerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public EmptyFollowBinding(DataBindingComponent bindings, View root) {
        // Two slots: the root at 0 and the empty-list text at 1.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private EmptyFollowBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Only bindings and root reach the superclass; no child views are passed up.
        super(bindings, root);
        this.dirtyFlags = -1;
        // Views not kept by the binding are only type-checked
        AppCompatTextView emptyFollowList = (AppCompatTextView) views[1];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.empty_follow_list, 1);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // The flag is set before the request, so hasPendingBindings returns true from this call
        // until the scheduled pass runs.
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
