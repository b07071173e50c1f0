/*
 * Binds an insight card with an image, a subtitle, a title and a divider. The image and the two
 * text views go to ImageAndTextsBinding in slot order 1, 2, 3, while the divider is only cast. The
 * dirty flags are set in the constructor, cleared in executeBindings and set again by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class InsightCardBinding extends ImageAndTextsBinding  {

    /**
     * Four ids map to slots 1 to 4; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.insight_image, 1);
        sViewsWithIds.put(R.id.insight_subtitle, 2);
        sViewsWithIds.put(R.id.insight_title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public InsightCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 must stay one more than the highest slot in sViewsWithIds. Otherwise mapBindings
        // would write past the end of the array and throw.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private InsightCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        android.view.View divider = (android.view.View) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resets the flags to the single bit, not all ones. Either value is nonzero, so
     * hasPendingBindings reports true until the scheduled pass clears it.
     */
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
