/*
 * Binds the feed header layout. The public constructor collects views by id through mapBindings,
 * but the private one passes only the component and root to ViewBaseBinding, so the spacer, title
 * and rounded-corner views get no fields here. It then registers itself on the root and requests a
 * rebind. Each pass just resets dirtyFlags, because no variables are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FeedHeaderBinding extends ViewBaseBinding {

    public static final SparseIntArray viewIds;

    static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.feed_header_status_bar_spacer, 1);
            viewIds.put(R.id.feed_header_title, 2);
            viewIds.put(R.id.feed_header_rounded_corners, 3);
        }

    public long dirtyFlags = -1L;

    public FeedHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // Length 4 leaves slot 0 for the root and slots 1 to 3 for the three ids in viewIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIds));
    }

    private FeedHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            super(_bindingComponent, _root);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        // Storing the binding under the dataBinding key lets the library return this object when
        // it is later asked for the binding of this root view.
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
