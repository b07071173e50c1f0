/*
 * Binds a post layout: author avatar, name, username and xp, title and description, a media list,
 * time, dot, location, a like count with its loader, and a loading bar. The public constructor
 * maps thirteen ids into slots 1 to 13 of a fourteen-slot array. The private one passes twelve of
 * those views to PostDetailBinding in an order that differs from slot order, and only type-checks
 * the loading bar. As in the other bindings, dirtyFlags goes to 1 with a rebind request, and
 * executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PostBinding extends PostDetailBinding {

    /**
     * Each index here must match the slot read by the super call below.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.post_user_profile_image, 1);
        viewIdToIndex.put(R.id.post_author_name, 2);
        viewIdToIndex.put(R.id.post_author_xp, 3);
        viewIdToIndex.put(R.id.post_author_username, 4);
        viewIdToIndex.put(R.id.post_title, 5);
        viewIdToIndex.put(R.id.post_description, 6);
        viewIdToIndex.put(R.id.media_attachments, 7);
        viewIdToIndex.put(R.id.created_at, 8);
        viewIdToIndex.put(R.id.dot, 9);
        viewIdToIndex.put(R.id.location, 10);
        viewIdToIndex.put(R.id.like_loader, 11);
        viewIdToIndex.put(R.id.like_count, 12);
        viewIdToIndex.put(R.id.loading, 13);
    }

    public long dirtyFlags = -1L;

    public PostBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 13 mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }

    private PostBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // Arguments are taken out of slot order, e.g. created_at (slot 8) goes first and the
        // avatar (slot 1) last, so each cast must stay paired with its id's index; a mismatched
        // type throws ClassCastException here.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (greg.io.care_app_android.ui.util.UserAvatarView) bindings[1]);
        // type check on a bound view the base class does not keep
        ProgressBar loading = (ProgressBar) bindings[13];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The lock pairs with executeBindings() and hasPendingBindings(), because a long field is not guaranteed to be atomic
        // without it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // clears the pending rebind flag
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }
}
