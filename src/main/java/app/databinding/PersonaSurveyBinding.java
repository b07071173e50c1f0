/*
 * Binds a survey layout with a recycler view, two text views, an image and a container, and no
 * data expressions. The constructor maps five ids, passes three views to the base class, checks
 * the other two by cast, tags the root and marks the binding dirty. The other methods only set,
 * clear or read that flag, or refuse variables and field changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PersonaSurveyBinding extends SurveyListBinding {
    /**
     * Five ids fill slots 1 to 5; slot 0 is the root view cast to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.survey_container, 1);
        sViewsWithIds.put(R.id.icon_elements, 2);
        sViewsWithIds.put(R.id.persona_survey_recycler, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
    }

    /**
     * Replaced by 1 in the constructor; a nonzero value means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    public PersonaSurveyBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Six slots: one more than the largest index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PersonaSurveyBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The base class receives slot 5, then slot 3, then slot 4, following its parameter order.
        // A type mismatch at any id throws during construction.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Views without a field are still checked against their expected types.
        ImageView iconElements = (ImageView) bindings[2];
        View surveyContainer = (View) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets this binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind that ends in executeBindings clearing the flag.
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
            // Marks all bindings dirty again; the rebind requested next clears the flag.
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
