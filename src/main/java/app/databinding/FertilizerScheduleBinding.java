/*
 * Binds a layout of 35 mapped views (text views, image views, plain views, groups, progress bars
 * and a switch) that carries no data expressions. The constructor fills 36 slots and passes 25
 * mapped views plus the slot-0 root layout to the superclass. It casts the other 10 only to check
 * their types, then tags the root and marks the binding dirty. executeBindings, hasPendingBindings
 * and invalidateAll share one dirty flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class FertilizerScheduleBinding extends PlantDetailBinding4 {
    /**
     * The ids fill slots 1 to 35 with no gaps. Slot 0 stays for the root layout, which is passed
     * to the superclass as a ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_divider, 1);
        sViewsWithIds.put(R.id.fertilizer_container, 2);
        sViewsWithIds.put(R.id.fertilizer_headline, 3);
        sViewsWithIds.put(R.id.more_info, 4);
        sViewsWithIds.put(R.id.fertilizer_label, 5);
        sViewsWithIds.put(R.id.base_bar, 6);
        sViewsWithIds.put(R.id.growing_season_bar, 7);
        sViewsWithIds.put(R.id.pre_growing_season_bar, 8);
        sViewsWithIds.put(R.id.post_growing_season_bar, 9);
        sViewsWithIds.put(R.id.year_progress_bar, 10);
        sViewsWithIds.put(R.id.year_progress_pin, 11);
        sViewsWithIds.put(R.id.month_1, 12);
        sViewsWithIds.put(R.id.month_2, 13);
        sViewsWithIds.put(R.id.month_3, 14);
        sViewsWithIds.put(R.id.month_4, 15);
        sViewsWithIds.put(R.id.month_5, 16);
        sViewsWithIds.put(R.id.month_6, 17);
        sViewsWithIds.put(R.id.fertilizer_text, 18);
        sViewsWithIds.put(R.id.toggle_wrapper, 19);
        sViewsWithIds.put(R.id.fertilizer_icon, 20);
        sViewsWithIds.put(R.id.fertilizer_toggle_text, 21);
        sViewsWithIds.put(R.id.toggle_switch, 22);
        sViewsWithIds.put(R.id.reminders_off_content, 23);
        sViewsWithIds.put(R.id.on_toggle_wrapper, 24);
        sViewsWithIds.put(R.id.on_fertilizer_icon, 25);
        sViewsWithIds.put(R.id.on_fertilizer_toggle_text, 26);
        sViewsWithIds.put(R.id.settings_button, 27);
        sViewsWithIds.put(R.id.mark_as_done, 28);
        sViewsWithIds.put(R.id.mark_as_done_loading, 29);
        sViewsWithIds.put(R.id.mark_as_done_checked, 30);
        sViewsWithIds.put(R.id.last_fertilized_date, 31);
        sViewsWithIds.put(R.id.undo_button, 32);
        sViewsWithIds.put(R.id.undo_loading, 33);
        sViewsWithIds.put(R.id.reminders_on_content, 34);
        sViewsWithIds.put(R.id.graph_group, 35);
    }

    /**
     * Starts at -1, but the constructor sets it to 1 before returning; after that, the shown code
     * writes only 1 or 0.
     */
    public long mDirtyFlags = -1L;

    public FertilizerScheduleBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // 36 slots: the root at 0 plus the 35 ids, which is one more than the largest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private FertilizerScheduleBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots. For example, slot 0
        // goes in eighth, the six month labels are slots 12 to 17 in sequence, and slot 10 comes
        // last. Any view whose real type differs from its cast makes construction throw
        // ClassCastException.
        super(bindingComponent, root
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.Group) bindings[35]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.ProgressBar) bindings[29]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[26]
                , (androidx.constraintlayout.widget.Group) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[34]
                , (android.widget.ImageView) bindings[27]
                , (androidx.appcompat.widget.SwitchCompat) bindings[22]
                , (android.widget.TextView) bindings[32]
                , (android.widget.ProgressBar) bindings[33]
                , (android.view.View) bindings[10]
        );
        // Views without a field are still checked against their expected types.
        View detailDivider = (View) bindings[1];
        View fertilizerContainer = (View) bindings[2];
        TextView fertilizerHeadline = (TextView) bindings[3];
        ImageView fertilizerIcon = (ImageView) bindings[20];
        ImageView onFertilizerIcon = (ImageView) bindings[25];
        View onToggleWrapper = (View) bindings[24];
        View postGrowingSeasonBar = (View) bindings[9];
        View preGrowingSeasonBar = (View) bindings[8];
        View toggleWrapper = (View) bindings[19];
        ImageView yearProgressPin = (ImageView) bindings[11];
        // Clears the plain tag on the inherited rootLayout view. The keyed tag set on the next
        // line is stored separately and is not affected.
        this.rootLayout.setTag(null);
        // The root view carries this binding under a keyed tag, so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind, which reaches executeBindings and resets the flag to 0.
        requestRebind();
    }

    // Nothing is bound; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings and invalidateAll write under, so it
            // sees their latest value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // After invalidateAll, hasPendingBindings returns true until the requested rebind runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
