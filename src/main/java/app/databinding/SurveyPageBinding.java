/*
 * Binds a survey page onto RecyclerTitleBinding's two fields. The TextView in slot 1, skip_button,
 * fills titleText, and survey_recycler in slot 4 fills recycler. The icon and title views are only
 * cast. The root is tagged with this binding, and a dirty-flag word tracks whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SurveyPageBinding extends RecyclerTitleBinding {
    /**
     * Four ids take slots 1 to 4; the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.skip_button, 1);
        sViewsWithIds.put(R.id.icon_elements, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.title, 3);
        sViewsWithIds.put(R.id.survey_recycler, 4);
    }

    public SurveyPageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SurveyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RecyclerTitleBinding takes the TextView first and the RecyclerView second, so slot 1 and
        // then slot 4 are passed.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // casts only check the view types
        android.widget.ImageView iconElements = (android.widget.ImageView) bindings[2];
        android.widget.TextView title = (android.widget.TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Marks the first pass as pending; executeBindings clears it once requestRebind
                // runs it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
