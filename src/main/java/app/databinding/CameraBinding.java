/*
 * Binds a layout whose root frame holds a camera preview view. The constructor maps the preview id
 * into slot 1 of a two-slot array and passes that view to CameraPreviewBinding. It then clears the
 * frame's tag, registers on the root and sets dirtyFlags to 1 before requesting a rebind, and
 * executeBindings later resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CameraBinding extends CameraPreviewBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Only the preview has an id mapping; the root frame takes slot 0.
        viewIdToIndex.put(R.id.view_finder, 1);
    }

    public long dirtyFlags = -1L;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root
                , (androidx.camera.view.PreviewView) bindings[1]);

        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 0 is the root FrameLayout, whose tag was cleared first; storing this binding under
        // R.id.dataBinding lets DataBindingUtil.getBinding(root) find it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // clears the pending rebind flag
    @Override
    public final void executeBindings() {
        // Clearing to 0 makes hasPendingBindings() return false until the flag is set again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }
}
