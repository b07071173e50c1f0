/*
 * Binds the collapsible card layout. mapBindings finds its views by id, and the private
 * constructor passes two of them as buttons to DualButtonBindingBase before registering this
 * binding on the root and requesting a rebind. The layout has no variables, so executeBindings
 * only resets dirtyFlags, and setVariable refuses every id by returning false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CollapsibleCardBinding extends DualButtonBindingBase {

    /**
     * The root takes slot 0, collapsed and expanded take slots 1 and 2 and become the two buttons,
     * and guides takes slot 3, which the constructor never reads.
     */
    public static final SparseIntArray viewIds;

    static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.collapsed, 1);
        viewIds.put(R.id.expanded, 2);
        viewIds.put(R.id.guides, 3);
        }

    public long dirtyFlags = -1L;

    public CollapsibleCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // The length 4 is the root plus the three mapped ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIds));
    }

    private CollapsibleCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            super(_bindingComponent, _root, (Button) indexMap[1], (Button) indexMap[2]);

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
