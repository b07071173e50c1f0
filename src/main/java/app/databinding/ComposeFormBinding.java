/*
 * Binds a compose screen layout with twelve id-tagged views. Eight are passed to the ThreadBinding
 * superclass, and four (container, divider, backdrop, spinner) are only type-checked. Construction
 * maps the views, registers this binding on the root and requests a first rebind. dirtyFlags,
 * guarded by the instance lock, is the only state: executeBindings() clears it and invalidateAll()
 * sets it again, since there are no variables or observed fields to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class ComposeFormBinding extends ThreadBinding {

    /**
     * View id to array slot; every number must stay below the 13 slots requested in the
     * constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler, 1);
        viewIds.put(R.id.loading, 2);
        viewIds.put(R.id.tag_recycler, 3);
        viewIds.put(R.id.divider, 4);
        viewIds.put(R.id.compose_container, 5);
        viewIds.put(R.id.image_recycler, 6);
        viewIds.put(R.id.add_image, 7);
        viewIds.put(R.id.compose_form, 8);
        viewIds.put(R.id.send_button, 9);
        viewIds.put(R.id.loading_backdrop, 10);
        viewIds.put(R.id.loading_spinner, 11);
        viewIds.put(R.id.modal_loading, 12);
    }

    public long dirtyFlags = -1L;

    public ComposeFormBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, ComposeFormBinding.viewIds));

    }

    private ComposeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order: slot 7 (add_image)
        // comes first and slot 3 (tag_recycler) last. Three RecyclerViews are passed, so swapping
        // slots 1, 3 and 6 would still compile but store the wrong lists.
        super(bindingComponent, root, (AppCompatImageButton) bindings[7], (EditText) bindings[8],
            (RecyclerView) bindings[6], (ProgressBar) bindings[2], (Group) bindings[12],
            (RecyclerView) bindings[1], (ImageButton) bindings[9], (RecyclerView) bindings[3]);

        // Views without a field are still type-checked
        ConstraintLayout composeContainer = (ConstraintLayout) bindings[5];
        View divider = (View) bindings[4];
        View loadingBackdrop = (View) bindings[10];
        ProgressBar loadingSpinner = (ProgressBar) bindings[11];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stored under the dataBinding key so DataBindingUtil.getBinding(root) returns this
        // instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind() under the same lock as executeBindings() and hasPendingBindings(), so hasPendingBindings() reports true until executeBindings()
            // clears it.
            dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {
            // Clears every bit, so hasPendingBindings() returns false until a flag is set again.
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
        // requestRebind() schedules executeBindings() for later rather than running it now, so
        // hasPendingBindings() is true in between.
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
