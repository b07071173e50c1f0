/*
 * Binds a review item. mapBindings gathers the container, title, five star images, description and
 * author into a ten-slot array; four views reach ReviewBaseBinding and the five stars are only
 * cast. The root is then tagged and a rebind is requested, which only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ReviewBinding extends ReviewBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Stars take slots 3 to 7, between the title (2) and the description (8). Reordering these
        // puts shifts the casts in the constructor.
        sViewsWithIds.put(R.id.review_container, 1);
        sViewsWithIds.put(R.id.review_title, 2);
        sViewsWithIds.put(R.id.star1, 3);
        sViewsWithIds.put(R.id.star2, 4);
        sViewsWithIds.put(R.id.star3, 5);
        sViewsWithIds.put(R.id.star4, 6);
        sViewsWithIds.put(R.id.star5, 7);
        sViewsWithIds.put(R.id.review_description, 8);
        sViewsWithIds.put(R.id.review_author, 9);
    }

    public ReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes these in the order author (9), container (1), description (8), title (2).
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Each star cast throws ClassCastException at construction if its layout view is not an
        // ImageView, so the stars' type is checked even though the base holds no star field.
        android.widget.ImageView star1 = (android.widget.ImageView) bindings[3];
        android.widget.ImageView star2 = (android.widget.ImageView) bindings[4];
        android.widget.ImageView star3 = (android.widget.ImageView) bindings[5];
        android.widget.ImageView star4 = (android.widget.ImageView) bindings[6];
        android.widget.ImageView star5 = (android.widget.ImageView) bindings[7];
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
     * Writing the long under the lock means a concurrent hasPendingBindings never sees a
     * half-written value.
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
