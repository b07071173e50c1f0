/*
 * Binds a layout whose top view is a FrameLayout holding one id-tagged image, which is passed to
 * ImageOnlyBinding's image field. The constructor maps the two slots, registers this binding on
 * the root and requests a rebind. executeBindings() has nothing to bind and only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ImageFrameBinding extends ImageOnlyBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image, 1);
    }

    /**
     * Starts as -1L (all bits set), so any check made before the constructor's assignment also
     * reports a pending bind.
     */
    public long dirtyFlags = -1L;

    public ImageFrameBinding(DataBindingComponent bindingComponent, View root) {

        // Two slots: 0 for the FrameLayout, 1 for R.id.image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, ImageFrameBinding.viewIds));

    }

    private ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, (ImageView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        // Marks the first bind as pending before requestRebind(); hasPendingBindings() stays true
        // until executeBindings() resets the flag to 0.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
