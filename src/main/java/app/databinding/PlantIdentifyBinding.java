/*
 * Binds the plant identification layout. mapBindings returns a two-slot array holding the root and
 * identifying_plant, but the private constructor gives ViewBaseBinding only the component and
 * root, so no child view is kept. The constructor then registers the binding on the root and
 * requests a rebind, and every pass just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantIdentifyBinding extends ViewBaseBinding {

    public static final SparseIntArray viewIds;

    static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.identifying_plant, 1);
        }

    public long dirtyFlags = -1L;

    public PlantIdentifyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // Length 2 is the root in slot 0 plus identifying_plant in slot 1.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, viewIds));
    }

    private PlantIdentifyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            super(_bindingComponent, _root);

                ((ConstraintLayout) indexMap[0]).setTag(null);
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
        // Reads under the same lock that invalidateAll and executeBindings use to write, so a
        // write made on another thread is seen here.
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
