/*
 * Binds a header layout with an image, play and lock buttons, a plant image and title, icon, tip,
 * body and buy views, and hands them to the parent constructor instead of keeping them here. The
 * constructor maps the tree through the static id table, registers itself on the root view and
 * marks itself dirty before asking for a rebind. executeBindings only clears that mark, and no
 * variables or observed fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import greg.io.care_app_android.R;

public final class HeaderVideoBinding extends ProfileHeaderBinding {
    /**
     * Ten ids map to slots 1 to 10, and slot 0 is kept for the root, which is why mapBindings is
     * asked for 11 slots.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.header_image, 1);
        viewIdToIndex.put(R.id.play_video_button, 2);
        viewIdToIndex.put(R.id.lock_video_button, 3);
        viewIdToIndex.put(R.id.header_image_bottom, 4);
        viewIdToIndex.put(R.id.plant_image, 5);
        // Each key must equal the id the inflated view carries.
        viewIdToIndex.put(greg.io.care_app_android.R.id.title, 6);
        // greg.io.care_app_android.R is the R imported above, so these fully qualified ids are the
        // same constants as the short R.id form.
        viewIdToIndex.put(greg.io.care_app_android.R.id.icon, 7);
        viewIdToIndex.put(R.id.tip, 8);
        viewIdToIndex.put(R.id.body, 9);
        viewIdToIndex.put(R.id.buy, 10);
    }

    public HeaderVideoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdToIndex));
    }

    private HeaderVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 9 goes first as a
        // TextView and slot 10 as a Button. A view of another type in any slot makes its cast
        // throw ClassCastException, while an empty slot passes null.
        super(bindingComponent, view, (TextView) bindings[9], (Button) bindings[10], (ImageView) bindings[1],
                (ImageView) bindings[7], (ImageView) bindings[3], (ShapeableImageView) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[6]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1L before requestRebind() runs, under the lock T and U share.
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
        // Marks everything dirty again before scheduling a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
