/*
 * Binds a comment row layout to the typed views held by ProfileBindingBase2. VIEW_IDS assigns
 * fifteen view IDs to slots 1 to 15 of the array that mapBindings fills from the root view, and
 * the private constructor casts selected slots into the base constructor's parameters. The
 * constructor then clears the root's plain tag, stores this binding on the root and marks a rebind
 * pending through dirtyFlags. There are no variables or observed fields, so the scheduled pass
 * only resets dirtyFlags to 0, and hasPendingBindings reads that flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CommentBindingImpl extends ProfileBindingBase2 {
    /**
     * Slot numbers here are array indices, not view IDs; each must be unique and below the array
     * length passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.best_answer_signal, 1);
        VIEW_IDS.put(R.id.comment_user_profile_image, 2);
        VIEW_IDS.put(R.id.comment_author_name, 3);
        VIEW_IDS.put(R.id.dot, 4);
        VIEW_IDS.put(R.id.comment_date_added, 5);
        VIEW_IDS.put(R.id.comment_author_xp, 6);
        VIEW_IDS.put(R.id.comment_author_username, 7);
        VIEW_IDS.put(R.id.comment_more, 8);
        VIEW_IDS.put(R.id.comment_description, 9);
        VIEW_IDS.put(R.id.image_recycler, 10);
        VIEW_IDS.put(R.id.like_loader, 11);
        VIEW_IDS.put(R.id.like_count, 12);
        VIEW_IDS.put(R.id.mark_as_answered, 13);
        VIEW_IDS.put(R.id.bottom_divider, 14);
        VIEW_IDS.put(R.id.like_loading, 15);
    }

    public CommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the highest slot (15, like_loading) plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private CommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Order matches ProfileBindingBase2's parameters: slot 1 (best_answer_signal) comes first,
        // slot 2 is cast to UserAvatarView in eighth place, and slot 13 (mark_as_answered) is
        // last.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageButton) bindings[8]
                , (greg.io.care_app_android.ui.util.UserAvatarView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[13]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under a keyed tag on the root, leaving the plain tag cleared on the
        // line above.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written after super() returns, so it replaces the -1 from the field initializer; hasPendingBindings()
            // then returns true until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings().
        requestRebind();
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    /**
     * Clears the pending flag; there are no view properties to set from variables.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a concurrent executeBindings() or invalidateAll() is seen
            // whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Repeats the constructor's last steps: mark dirty, then schedule a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables exist for this layout, so every ID is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
