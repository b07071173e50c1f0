/*
 * Binds the fertilizer list layout. mapBindings fills a five-slot array from the ids in viewIds,
 * and the private constructor passes only the recycler view, from slot 4, to RecyclerBindingBase.
 * It then marks the binding dirty and requests a rebind. executeBindings clears the mark without
 * setting any view, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class FertilizerListBinding extends RecyclerBindingBase {

    /**
     * The root takes slot 0, and fertilizer_container, fertilizer_reminders_text,
     * notifications_text and fertilizer_reminders_recycler take slots 1 to 4 in the order they are
     * put here.
     */
    public static final SparseIntArray viewIds;

    static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.fertilizer_container, 1);
        viewIds.put(R.id.fertilizer_reminders_text, 2);
        viewIds.put(R.id.notifications_text, 3);
        viewIds.put(R.id.fertilizer_reminders_recycler, 4);
        }

    public long dirtyFlags = -1L;

    public FertilizerListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, viewIds));
    }

    private FertilizerListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            // The cast of slot 4 to RecyclerView throws ClassCastException if the view with that
            // id is of another type.
            super(_bindingComponent, _root, (RecyclerView) indexMap[4]);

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
