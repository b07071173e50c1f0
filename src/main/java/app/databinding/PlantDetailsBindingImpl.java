/*
 * Binds the tips section layout: mapBindings fills eleven slots, six of them go to the base in
 * constructor order (complete group, edit text, incomplete group, next text, progress bar, pager),
 * and the two detail texts, the percent container and the star stay in locals. The binding holds
 * no variables, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PlantDetailsBindingImpl extends PlantDetailsBinding3 {
    /**
     * Ten ids fill slots 1 to 10; the root takes slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.tips_view_pager, 1);
        viewIds.put(greg.io.care_app_android.R.id.next_button, 2);
        viewIds.put(greg.io.care_app_android.R.id.pct_change_container, 3);
        viewIds.put(greg.io.care_app_android.R.id.details_incomplete, 4);
        viewIds.put(greg.io.care_app_android.R.id.pct_change_bar, 5);
        viewIds.put(greg.io.care_app_android.R.id.star, 6);
        viewIds.put(greg.io.care_app_android.R.id.edit_button, 7);
        viewIds.put(greg.io.care_app_android.R.id.details_complete, 8);
        viewIds.put(greg.io.care_app_android.R.id.incomplete_group, 9);
        viewIds.put(greg.io.care_app_android.R.id.complete_group, 10);
    }

    public PlantDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten mapped ids; this count must stay above the highest
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private PlantDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 10 is passed first as completeGroup and slot
        // 1 last as tipsViewPager.
        super(bindingComponent, root, (Group) bindings[10], (TextView) bindings[7], (Group) bindings[9],
                (TextView) bindings[2], (ProgressBar) bindings[5], (ViewPager2) bindings[1]);
        TextView detailsComplete = (TextView) bindings[8];
        TextView detailsIncomplete = (TextView) bindings[4];
        // Held as a plain View, so any view type at that id fits the cast.
        View pctChangeContainer = (View) bindings[3];
        ImageView star = (ImageView) bindings[6];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
