/*
 * Maps a layout with title and subtitle ids but keeps references to neither, since its parent
 * takes only the component and root view. The constructor registers the binding on the root and
 * marks it dirty before requesting a rebind. executeBindings only clears that mark, and
 * setVariable and onFieldChange return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class TitleSubtitleBinding extends TitleSubtitleBaseBinding {
    /**
     * title takes slot 1 and subtitle slot 2, so mapBindings allocates three slots, including the
     * root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(greg.io.care_app_android.R.id.subtitle, 2);

    }

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdToIndex));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        view.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value flags pending work; hasPendingBindings stays true until
            // executeBindings resets it to 0L.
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
            if (dirtyFlags != 0L) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
