/*
 * Binds a feedback card. mapBindings fills a ten-slot array from the root and nine listed ids, and
 * six of those views go to the ActionCardBinding constructor. The layout has no variables, so
 * requestRebind only schedules a pass whose executeBindings resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FeedbackBinding extends ActionCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_container, 1);
        sViewsWithIds.put(R.id.thanks_message, 2);
        sViewsWithIds.put(R.id.plant_image_a, 3);
        sViewsWithIds.put(R.id.plant_image_b, 4);
        sViewsWithIds.put(R.id.does_this_look_text, 5);
        sViewsWithIds.put(R.id.thumbs_up_button, 6);
        sViewsWithIds.put(R.id.thumbs_down_button, 7);
        sViewsWithIds.put(R.id.view_all_results_button, 8);
        sViewsWithIds.put(R.id.feedback_wrapper, 9);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of id order: slot 9, the feedback_wrapper Group, comes first,
        // followed by slots 3, 2, 7, 6 and 8.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            );
        // Casting slots 1, 4 and 5 still checks their view types. If any of those views becomes
        // another class in the layout, construction throws ClassCastException.
        android.view.View aboutContainer = (android.view.View) bindings[1];
        android.widget.TextView doesThisLookText = (android.widget.TextView) bindings[5];
        androidx.appcompat.widget.AppCompatImageView plantImageB = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id and ignores the value, telling the caller that this layout
        // takes no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
