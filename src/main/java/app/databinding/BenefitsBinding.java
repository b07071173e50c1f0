/*
 * Binds a layout whose root is a ConstraintLayout and whose sixteen id-bearing children are found
 * through the static id table, but keeps no references to them and accepts no variables. The
 * constructor maps the view tree, tags the root view with this binding and marks it dirty.
 * executeBindings only clears that flag, so hasPendingBindings is false after the first pass and
 * true again after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class BenefitsBinding extends BaseLayoutBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the 16 entries use slots 1 to 16 and the array needs 17.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.benefit_reminder_icon, 1);
        viewIdToIndex.put(R.id.benefit_reminder_title, 2);
        viewIdToIndex.put(R.id.benefit_reminder_subtitle, 3);
        viewIdToIndex.put(R.id.benefit_water_icon, 4);
        viewIdToIndex.put(R.id.benefit_water_title, 5);
        viewIdToIndex.put(R.id.benefit_water_subtitle, 6);
        viewIdToIndex.put(R.id.benefit_inspect_icon, 7);
        viewIdToIndex.put(R.id.benefit_inspect_title, 8);
        viewIdToIndex.put(R.id.benefit_inspect_subtitle, 9);
        viewIdToIndex.put(R.id.benefit_light_icon, 10);
        viewIdToIndex.put(R.id.benefit_light_title, 11);
        viewIdToIndex.put(R.id.benefit_light_subtitle, 12);
        viewIdToIndex.put(R.id.benefit_season_icon, 13);
        viewIdToIndex.put(R.id.benefit_season_title, 14);
        viewIdToIndex.put(R.id.benefit_season_subtitle, 15);
        viewIdToIndex.put(R.id.happy_plant, 16);
    }

    public BenefitsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIdToIndex));
    }

    private BenefitsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks it up.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings reports true until the rebind that
            // requestRebind schedules reaches executeBindings.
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
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
