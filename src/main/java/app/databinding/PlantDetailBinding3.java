/*
 * Binds a plant detail screen with placement images, light tags, range labels, a pin and an
 * avatar. Nineteen ids map into a twenty-slot array, seventeen views go to the PlantDetailBinding2
 * constructor, and a Barrier and a divider are only cast. Every id goes through the fully
 * qualified app R class, since R is not imported here. The constructor tags the root and flags a
 * pending rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlantDetailBinding3 extends PlantDetailBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the put calls. Inserting a view means renumbering later
        // slots, raising the array size in the constructor and updating the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(greg.io.care_app_android.R.id.detail_divider, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.indoor_sunlight_label, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.more_info, 3);
        sViewsWithIds.put(greg.io.care_app_android.R.id.base_room, 4);
        sViewsWithIds.put(greg.io.care_app_android.R.id.base_window, 5);
        sViewsWithIds.put(greg.io.care_app_android.R.id.base_floor, 6);
        sViewsWithIds.put(greg.io.care_app_android.R.id.floor_by_window, 7);
        sViewsWithIds.put(greg.io.care_app_android.R.id.base_grow_light, 8);
        sViewsWithIds.put(greg.io.care_app_android.R.id.plant_pin, 9);
        sViewsWithIds.put(greg.io.care_app_android.R.id.plant_avatar, 10);
        sViewsWithIds.put(greg.io.care_app_android.R.id.range_1, 11);
        sViewsWithIds.put(greg.io.care_app_android.R.id.range_2, 12);
        sViewsWithIds.put(greg.io.care_app_android.R.id.range_3, 13);
        sViewsWithIds.put(greg.io.care_app_android.R.id.ranges, 14);
        sViewsWithIds.put(greg.io.care_app_android.R.id.great_light_tag, 15);
        sViewsWithIds.put(greg.io.care_app_android.R.id.not_enough_light_tag, 16);
        sViewsWithIds.put(greg.io.care_app_android.R.id.decent_light_tag, 17);
        sViewsWithIds.put(greg.io.care_app_android.R.id.barrier, 18);
        sViewsWithIds.put(greg.io.care_app_android.R.id.indoor_sunlight_subtitle, 19);
    }

    public PlantDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // 20 is the root slot plus the highest slot number, 19, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private PlantDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order: base_floor (6),
        // base_grow_light (8), base_room (4), base_window (5), decent_light_tag (17),
        // floor_by_window (7), great_light_tag (15), indoor_sunlight_label (2),
        // indoor_sunlight_subtitle (19), more_info (3), not_enough_light_tag (16), plant_avatar
        // (10), plant_pin (9), range_1 to range_3 (11 to 13), ranges Group (14).
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            );
        // The Barrier and divider casts confirm those views' types at construction even though
        // neither view reaches the base class.
        androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) bindings[18];
        android.view.View detailDivider = (android.view.View) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        // mark all bindings dirty
        synchronized (this) {
            // Only bit 0 is ever set in this class, so any nonzero value means the initial or
            // invalidated state is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears every dirty bit under the same lock that hasPendingBindings() reads with.
     */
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

    /**
     * Always false, so the base treats every variable id as unknown to this layout.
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
