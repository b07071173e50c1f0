/*
 * Binding for a survey option row. It maps the container, checkmark, icon and label by id and
 * hands all four to SurveyOptionBase. It accepts no variables and observes no fields, so each bind
 * pass only resets dirtyFlags, and invalidateAll just sets the flag again and asks for another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SurveyOptionBinding extends SurveyOptionBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public SurveyOptionBinding(DataBindingComponent bindings, View root) {
        // Five slots: the root at 0 and four ids at 1 to 4.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private SurveyOptionBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Passed as checkmark (2), icon (3), label (4), then the container (1), matching the base
        // constructor's order.
        super(bindings, root, (ImageView) views[2], (ImageView) views[3], (TextView) views[4], (View) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Lets the root view lead back to this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.survey_options, 1);
        viewIds.put(R.id.checkmark, 2);
        // Uses the full R class name, which resolves to the same class as the import.
        viewIds.put(greg.io.care_app_android.R.id.icon, 3);
        viewIds.put(R.id.label, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
