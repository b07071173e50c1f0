/*
 * Binds the ask-post card layout. The view tree is scanned once into an array indexed by slot, and
 * the Group in slot 5 is handed to GroupBaseBinding. The root is then tagged with this binding. A
 * single dirty-flag word tracks pending work, and executeBindings only resets it, because the
 * class takes no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class AskPostCardBinding extends GroupBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout, so
     * the six ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.card_label, 2);
        sViewsWithIds.put(R.id.ask_post_cta, 3);
        sViewsWithIds.put(R.id.chevron, 4);
        sViewsWithIds.put(R.id.feedback_wrapper, 5);
        sViewsWithIds.put(R.id.detail_divider, 6);
    }

    public AskPostCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, the root at 0 plus six mapped views, so this count must stay one more than
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AskPostCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[5]
            );
        // casts only check the view types
        android.widget.TextView askPostCta = (android.widget.TextView) bindings[3];
        android.view.View cardContainer = (android.view.View) bindings[1];
        android.widget.TextView cardLabel = (android.widget.TextView) bindings[2];
        androidx.appcompat.widget.AppCompatImageView chevron = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        android.view.View detailDivider = (android.view.View) bindings[6];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Field initializers run right after super returns, so mDirtyFlags is all ones at
                // this point. Here it is narrowed to the single bit 0x1 before requestRebind
                // schedules the first pass.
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
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings reports
            // false until invalidateAll sets a bit again.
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
