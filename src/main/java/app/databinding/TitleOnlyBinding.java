/*
 * Binds a layout with one title TextView, which the parent keeps in its titleView field. The
 * constructor maps the tree, registers this binding on the root view and marks it dirty before
 * calling requestRebind. executeBindings clears the mark, and no variables or field observers are
 * supported.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class TitleOnlyBinding extends TitleBaseBinding {
    /**
     * Only the title id is mapped, to slot 1, so with the root at slot 0 two slots are requested.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.title, 1);
    }


    public TitleOnlyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdToIndex));
    }

    private TitleOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A missing title view leaves slot 1 null, so titleView is null; a view that is not a
        // TextView makes the cast throw.
        super(bindingComponent, view, ((TextView) bindings[1]));
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        view.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        // Set to 1L before requestRebind() runs, under the lock T and U share.
        synchronized (this) {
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the same pending flag the constructor sets, before scheduling a rebind.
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
