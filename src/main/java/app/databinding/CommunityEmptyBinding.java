/*
 * Binds an empty-state community layout. mapBindings locates four id-tagged views; the two buttons
 * go to the CommunityActionsBinding fields, and the image and description are only type-checked.
 * After mapping, the constructor registers this binding on the root and requests a rebind. With no
 * variables or observed fields, a rebind merely clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CommunityEmptyBinding extends CommunityActionsBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.community_empty_image, 1);
        viewIds.put(R.id.empty_community_description, 2);
        viewIds.put(R.id.ask_button, 3);
        viewIds.put(R.id.post_button, 4);
    }

    public long dirtyFlags = -1L;

    public CommunityEmptyBinding(DataBindingComponent bindingComponent, View root) {

        // Five slots: slot 0 for the top ConstraintLayout and slots 1 to 4 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, CommunityEmptyBinding.viewIds));

    }

    private CommunityEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 3 and 4 (ask_button, post_button) become askButton and postButton, in that order;
        // if the view at either id is not an AppCompatButton, construction fails here with
        // ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);

        // Views without a field are still type-checked
        ImageView communityEmptyImage = (ImageView) bindings[1];
        TextView emptyCommunityDescription = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stored under the dataBinding key so DataBindingUtil.getBinding(root) can return this
        // instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind() under the lock shared with executeBindings() and hasPendingBindings(), so hasPendingBindings() stays true until executeBindings()
            // runs.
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
            return (dirtyFlags != 0L);
        }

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
