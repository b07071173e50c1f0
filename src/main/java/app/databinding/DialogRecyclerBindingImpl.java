/*
 * Concrete binding for the dialog layout: the constructor finds the root and four id-marked views,
 * passes three of them to the base, tags the root with itself and schedules one bind pass. With no
 * variables or observed fields, executeBindings only clears the dirty flag, which
 * hasPendingBindings reads and invalidateAll sets again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogRecyclerBindingImpl extends DialogRecyclerBinding {
    /**
     * Maps view ids to slots in the array returned by mapBindings; slot 0 holds the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.cancel_post, 1);
        viewIds.put(greg.io.care_app_android.R.id.dialog_title, 2);
        viewIds.put(greg.io.care_app_android.R.id.loading, 3);
        viewIds.put(greg.io.care_app_android.R.id.dialog_recycler, 4);
    }

    public DialogRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus indices 1 to 4 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private DialogRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (RecyclerView) bindings[4],
                (ProgressBar) bindings[3]);
        // The title view is found but kept only in this local.
        AppCompatTextView dialogTitle = (AppCompatTextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Field initializers run after super returns but before the rest of the constructor body, so
     * this -1 is replaced by the 1 set there.
     */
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
