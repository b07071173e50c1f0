/*
 * Binds a layout holding a RecyclerView and a loading ProgressBar and passes both to
 * ProgressRecyclerBinding2, leaving no other views to check. The constructor maps three slots,
 * registers this binding on the root and requests a rebind. Since there are no variables or
 * observed fields, executeBindings() only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBinding4 extends ProgressRecyclerBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler, 1);
        viewIds.put(R.id.loading, 2);
    }

    /**
     * -1L sets all bits, so the binding counts as pending from creation.
     */
    public long dirtyFlags = -1L;

    public RecyclerLoadingBinding4(DataBindingComponent bindingComponent, View root) {

        // Three slots: 0 for the top ConstraintLayout, 1 for recycler and 2 for loading.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, RecyclerLoadingBinding4.viewIds));

    }

    private RecyclerLoadingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 (loading) is passed before slot 1 (recycler), following the superclass parameter
        // order rather than slot order.
        super(bindingComponent, root, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind() under the same lock executeBindings() and hasPendingBindings() use, so hasPendingBindings() is true until executeBindings() runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
