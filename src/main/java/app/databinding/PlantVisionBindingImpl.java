/*
 * Binds the plant capture layout to the PlantVisionBinding fields. The library uses the id table
 * to map the root into a nineteen-slot array. The private constructor passes fourteen of those
 * slots to the base in its parameter order, and casts the container, toolbar, logo and tracking
 * overlay only to check their types. It then tags the root and sets the single dirty bit; with no
 * variables, each pass of executeBindings() just clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;
import greg.io.care_app_android.util.GregOverlayView;

public final class PlantVisionBindingImpl extends PlantVisionBinding  {

    /**
     * Eighteen ids map to slots 1 to 18. The slot numbers, not the order of views in the layout,
     * decide which array entry each base field receives.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.arpi_view, 2);
        sViewsWithIds.put(R.id.reticle, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.custom_toolbar, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.scans, 7);
        sViewsWithIds.put(R.id.plantvision_logo, 8);
        sViewsWithIds.put(R.id.new_plant_pill_container, 9);
        sViewsWithIds.put(R.id.new_plant_avatar, 10);
        sViewsWithIds.put(R.id.new_plant_loading, 11);
        sViewsWithIds.put(R.id.new_plant_action_text, 12);
        sViewsWithIds.put(R.id.camera_capture_button, 13);
        sViewsWithIds.put(R.id.gallery_button, 14);
        sViewsWithIds.put(R.id.attachment_loading, 15);
        sViewsWithIds.put(R.id.uploading_scan, 16);
        sViewsWithIds.put(R.id.help_tip, 17);
        sViewsWithIds.put(R.id.greg_tracking_overlay, 18);
    }

    public PlantVisionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private PlantVisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: arpi_view is slot 2 and becomes arpiView, attachment_loading is
        // slot 15 and becomes attachmentLoading, and back is slot 4 and becomes backButton.
        // Changing a slot number in the table means changing the matching index here too.
        super(bindingComponent, root
            , (greg.io.care_app_android.ui.plantvision.ARPIView) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ProgressBar) bindings[16]
            );
        // views without fields of their own, cast only to check their types
        View container = (View) bindings[1];
        View customToolbar = (View) bindings[5];
        // The overlay view in the layout must be of this type, or the cast throws
        // ClassCastException.
        GregOverlayView gregTrackingOverlay = (GregOverlayView) bindings[18];
        ImageView plantvisionLogo = (ImageView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so the first hasPendingBindings() check returns true.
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
     * Sets the flag and requests a pass. With nothing bound, that pass only clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The capture layout declares no variables, so this returns false for any id.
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
