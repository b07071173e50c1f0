/*
 * Binds a content card row. mapBindings gathers the thumbnail, title, source and chevron views,
 * and the private constructor hands the first three to HeaderRowBindingBase, whose argument order
 * puts the root first and the binding component last. The constructor then tags the root with this
 * binding, marks everything dirty and requests a rebind. The layout declares nothing to bind, so
 * executeBindings just clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ContentCardBinding extends HeaderRowBindingBase {

    public static final SparseIntArray viewIds;

    static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.content_thumbnail, 1);
        viewIds.put(R.id.content_title, 2);
        viewIds.put(R.id.source, 3);
        viewIds.put(R.id.chevron, 4);
        }

    public long dirtyFlags = -1L;

    public ContentCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // The array has 5 slots: the root at 0, then content_thumbnail, content_title, source and
        // chevron at 1 to 4. Slot 4 is found but is not handed to the superclass.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, viewIds));
    }

    private ContentCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            super(_root, (AppCompatImageView) indexMap[1],
                    (AppCompatTextView) indexMap[2], (AppCompatTextView) indexMap[3], _bindingComponent);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
                        // 0x1 is the only dirty bit this class uses, and any nonzero value makes
                        // hasPendingBindings return true.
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
