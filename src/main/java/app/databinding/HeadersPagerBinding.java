/*
 * Binds a layout that holds one ViewPager2, handed to the parent as its pager field. The
 * constructor maps the tree, tags the root view with this binding and flags it dirty before
 * requesting a rebind. executeBindings only clears the flag, and setVariable and onFieldChange
 * return false for any input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import greg.io.care_app_android.R;

public final class HeadersPagerBinding extends HeadersPagerBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 is the pager, so mapBindings below is asked for 2 slots.
        viewIdToIndex.put(R.id.headers_view_pager, 1);
    }

    public HeadersPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdToIndex));
    }

    private HeadersPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If the view in slot 1 is not a ViewPager2, the cast throws; if no view carries that id,
        // pager is null.
        super(bindingComponent, view, (ViewPager2) bindings[1]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1L before requestRebind() runs. T resets it to 0L and U reports whether it is nonzero.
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
        // Sets the same flag the constructor sets, so hasPendingBindings returns true until
        // executeBindings clears it.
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
