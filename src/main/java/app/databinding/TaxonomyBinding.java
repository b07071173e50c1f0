/*
 * Binds the taxonomy section. mapBindings returns a three-slot array of the root, taxonomy_section
 * and taxonomy_recycler, and the private constructor hands the recycler and the section view to
 * RecyclerSectionBinding as its list and title. It then registers the binding on the root and
 * requests a rebind. There is nothing to bind, so each pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class TaxonomyBinding extends RecyclerSectionBinding {

    public static final SparseIntArray viewIds;

    static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.taxonomy_section, 1);
        viewIds.put(R.id.taxonomy_recycler, 2);
        }

    public long dirtyFlags = -1L;

    public TaxonomyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, viewIds));
    }

    private TaxonomyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            // Slot 2 goes first because RecyclerSectionBinding takes the RecyclerView before the
            // TextView. taxonomy_section must be a TextView, or the cast throws.
            super(_bindingComponent, _root, (RecyclerView) indexMap[2], (TextView)
                    indexMap[1]);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
                        this.dirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so hasPendingBindings returns true until
        // it runs.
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
