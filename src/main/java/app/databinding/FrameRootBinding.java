/*
 * Binds a layout that has no views with ids. mapBindings is given a null id table and a length of
 * 1, so the returned array holds only the root, which must be a FrameLayout. The constructor
 * registers the binding on the root and requests a first pass, and that pass only resets
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FrameRootBinding extends EmptyFrameBinding {

    /**
     * Holds -1 only until the constructor sets it to 1. After that, 1 means a rebind is due and 0
     * means none.
     */
    public long dirtyFlags = -1L;

    public FrameRootBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // With null for both the includes and the id table, only the root in slot 0 is looked up.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null));
    }

    private FrameRootBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            super(_bindingComponent, _root);

                ((FrameLayout) indexMap[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
                        this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
                    if (this.dirtyFlags != 0)
                        return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
