/*
 * Binds the choice section layout, which has no data expressions. The constructor maps eleven ids
 * into slots and passes eight views to the base class. It type-checks three more, tags the root
 * and marks the binding dirty. The rebind that follows runs executeBindings, which just resets the
 * shared flag, and invalidateAll raises it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class GoalSelectionBindingImpl extends GoalSelectionBinding {
    /**
     * Slots 1 to 11, one per id; a repeated key would make put drop the earlier slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.section_header, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 3);
        sViewsWithIds.put(R.id.goal_value_text, 4);
        sViewsWithIds.put(R.id.ease_button, 5);
        sViewsWithIds.put(R.id.ease_button_loading, 6);
        sViewsWithIds.put(R.id.balanced_button, 7);
        sViewsWithIds.put(R.id.balanced_button_loading, 8);
        sViewsWithIds.put(R.id.growth_button, 9);
        sViewsWithIds.put(R.id.growth_button_loading, 10);
        sViewsWithIds.put(R.id.description, 11);
    }

    /**
     * Set to 1 by the constructor before it returns; nonzero means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public GoalSelectionBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Twelve slots: the root at 0 and ids 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private GoalSelectionBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots go in the order 7, 8, 5, 6, 4, 9, 10, 3 to match the base parameters: balanced
        // pair, ease pair, value text, growth pair, icon. A view of another type at any of these
        // ids makes its cast throw during construction.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.ImageView) bindings[3]
        );
        // Views without a field are still checked against their expected types.
        View container = (View) bindings[2];
        TextView description = (TextView) bindings[11];
        TextView sectionHeader = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag so it can be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The value is nonzero, so hasPendingBindings() reports pending work until executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
        // The scheduled rebind reaches executeBindings, which clears the flag just set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Raising the flag makes hasPendingBindings true until the requested rebind runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }
}
