/*
 * Binding for a survey screen with a skip button, an icon, a title and a recycler of options. Only
 * the skip button and the recycler reach the superclass; the icon and the title are cast and then
 * dropped. The constructor ends by flagging itself dirty and scheduling a bind pass, which only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class SurveyBinding extends TitledListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public SurveyBinding(DataBindingComponent bindings, View root) {
        // Five slots: the root plus the four ids in viewIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private SurveyBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The skip button id sits in slot 1 and is cast to TextView, not Button; the survey
        // recycler is in slot 4.
        super(bindings, root, (TextView) views[1], (RecyclerView) views[4]);
        this.dirtyFlags = -1;
        // Views not kept by the binding are only type-checked
        ImageView iconElements = (ImageView) views[2];
        TextView title = (TextView) views[3];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.skip_button, 1);
        viewIds.put(R.id.icon_elements, 2);
        // Written with the full R class name, but it names the same R class that the import brings
        // in.
        viewIds.put(greg.io.care_app_android.R.id.title, 3);
        viewIds.put(R.id.survey_recycler, 4);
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
