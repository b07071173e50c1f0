/*
 * Concrete binding for the gallery action sheet. It maps five views by id and passes all of them
 * to PhotoActionsBase, so each mapped child can be reached through a public field. A rebind only
 * resets dirtyFlags, because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PhotoActionsBinding extends PhotoActionsBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public PhotoActionsBinding(DataBindingComponent bindings, View root) {
        // Six slots: the root plus five ids.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private PhotoActionsBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The constructor takes the views in a different order from viewIds: slot 2 (make cover)
        // first, then slot 4 (remove), slot 1 (view photo), slot 3 (cover loader) and slot 5
        // (remove loader).
        super(bindings, root, (AppCompatButton) views[2], (AppCompatButton) views[4], (AppCompatButton) views[1], (ProgressBar) views[3], (ProgressBar) views[5]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Registers this binding on the root so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.action_view_photo, 1);
        viewIds.put(R.id.action_make_cover, 2);
        viewIds.put(R.id.loader_make_cover, 3);
        viewIds.put(R.id.action_remove, 4);
        viewIds.put(R.id.loader_remove, 5);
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
