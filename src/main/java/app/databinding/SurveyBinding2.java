/*
 * Binds a survey layout with a skip_button view (a TextView), an icon, a title and a list. Four
 * ids fill slots 1 to 4 of a five-slot array. The skip view and the recycler go to
 * ListScreenBinding, while the icon and title are only type-checked. There are no variables, so
 * executeBindings just clears the dirty flag that construction and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SurveyBinding2 extends ListScreenBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.skip_button, 1);
        viewIdToIndex.put(R.id.icon_elements, 2);
        viewIdToIndex.put(greg.io.care_app_android.R.id.title, 3);
        viewIdToIndex.put(R.id.survey_recycler, 4);
    }

    public long dirtyFlags = -1L;

    public SurveyBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0 and the four mapped ids in 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private SurveyBinding2(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Passes slot 1 and then slot 4; the icon and title in slots 2 and 3 are not given to the
        // base class.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        // type checks on bound views the base class does not keep
        ImageView iconElements = (ImageView) bindings[2];
        TextView title = (TextView) bindings[3];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // clears the pending rebind flag
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing triggers a rebind by itself.
        return false;
    }
}
