/*
 * Binds a layout whose root FrameLayout holds one zoomable photo view, which is passed to the
 * PhotoViewBinding base. There are no variables or observed fields, so the dirty flag only records
 * that a pass is due. Construction and invalidateAll() set the flag and request a rebind, and
 * executeBindings() resets it without writing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class PhotoBindingImpl extends PhotoViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

    public PhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the photo view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the image id belongs to a view of another type, this cast throws ClassCastException.
        super(bindingComponent, root
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so the first hasPendingBindings() check returns true.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    /**
     * No fields are observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
