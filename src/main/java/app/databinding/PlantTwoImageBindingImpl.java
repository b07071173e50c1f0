/*
 * Binds a layout with a plant image, a blob with water and bell icons, an unlock prompt and a
 * ConstraintLayout group. None of these views get fields, because the ViewBaseBinding base takes
 * only the root. The constructor maps a seven-slot array, checks each view's type, tags the root
 * and schedules a first pass. Each pass only clears the dirty flag, since there are no variables
 * or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class PlantTwoImageBindingImpl extends ViewBaseBinding  {

    /**
     * Six ids map to slots 1 to 6, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plant_two_image, 1);
        sViewsWithIds.put(R.id.blob, 2);
        sViewsWithIds.put(R.id.water_icon, 3);
        sViewsWithIds.put(R.id.bell_icon, 4);
        sViewsWithIds.put(R.id.tap_to_unlock, 5);
        sViewsWithIds.put(R.id.blob_wrapper, 6);
    }

    public PlantTwoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is one more than the highest mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PlantTwoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views without fields of their own, cast only to check their types
        AppCompatImageView bellIcon = (AppCompatImageView) bindings[4];
        FrameLayout blob = (FrameLayout) bindings[2];
        // The blob_wrapper id must belong to a ConstraintLayout Group in the layout, or this cast
        // throws ClassCastException.
        Group blobWrapper = (Group) bindings[6];
        ImageView plantTwoImage = (ImageView) bindings[1];
        TextView tapToUnlock = (TextView) bindings[5];
        AppCompatImageView waterIcon = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The field initializer ran when super() returned, so this replaces -1 with 1. A
                // new binding therefore always reports pending work from hasPendingBindings().
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    public long mDirtyFlags = -1L;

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

    /**
     * Forces a full rebind, which here only re-arms the flag and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
