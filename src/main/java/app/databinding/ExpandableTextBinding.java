/*
 * Binds an expandable text layout. A text view and an expand/collapse image are mapped by slot and
 * passed to ItemBaseBinding. The root is tagged with this binding, and a dirty-flag word that
 * executeBindings simply resets tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ExpandableTextBinding extends ItemBaseBinding {
    /**
     * join_text goes to slot 1 and expand_collapse_button to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.join_text, 1);
        sViewsWithIds.put(R.id.expand_collapse_button, 2);
    }

    public ExpandableTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ExpandableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image in slot 2 is passed before the text in slot 1, so the arguments follow the
        // superclass parameter order, not the slot numbers.
        super(root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Sets one dirty bit before requesting the first rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
