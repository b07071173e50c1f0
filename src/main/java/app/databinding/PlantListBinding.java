/*
 * Binds a layout with a RecyclerView and a ProgressBar and hands both to the parent constructor.
 * The constructor maps the views, registers the binding on the root and flags it dirty before
 * requesting a rebind. executeBindings just resets the flag, so hasPendingBindings reports whether
 * a requested rebind has yet to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class PlantListBinding extends ProgressListBinding2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // recycler takes slot 1 and loading takes slot 2 after the root at slot 0, so three slots
        // are mapped.
        viewIdToIndex.put(R.id.recycler, 1);
        viewIdToIndex.put(R.id.loading, 2);
    }

    public PlantListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdToIndex));
    }

    private PlantListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the progress bar first, so slot 2 comes before slot 1 here.
        super(bindingComponent, view, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass, since there are no variables or
            // expressions to apply.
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
