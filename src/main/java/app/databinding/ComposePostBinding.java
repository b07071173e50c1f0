/*
 * mapBindings walks the compose layout's view tree once and puts each view with a listed id into a
 * fixed slot. The private constructor casts those slots into the base class fields. No variables
 * or observable fields exist, so the dirty flag only tracks whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ComposePostBinding extends ComposePostBaseBinding  {

    /**
     * Maps each layout id to its index in the bindings array, starting at 1 because slot 0 holds
     * the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_image, 1);
        sViewsWithIds.put(R.id.compose_post, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }

    public ComposePostBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers the root slot plus the three ids. A listed view missing from
        // the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ComposePostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty
        synchronized (this) {
            // The all-ones field initializer has already run by this point. This narrows the flags
            // to the single bit, which still makes hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
