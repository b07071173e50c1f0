/*
 * Binds a ratings layout whose container, star image and ratings text are located by id but kept
 * in no field, so PlainBinding receives only the root and component. The constructor maps four
 * slots, registers this binding on the root and requests a rebind. With no variables or observed
 * fields, executeBindings() only clears dirtyFlags.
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

public final class RatingsBinding extends PlainBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ratings_container, 1);
        viewIds.put(R.id.star_ratings, 2);
        viewIds.put(R.id.ratings, 3);
    }

    public long dirtyFlags = -1L;

    public RatingsBinding(DataBindingComponent bindingComponent, View root) {

        // Four slots: 0 for the top ConstraintLayout and 1 to 3 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, RatingsBinding.viewIds));

    }

    private RatingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // PlainBinding takes the view first and the component second.
        super(root, bindingComponent);

        // Views without a field are still type-checked
        TextView ratings = (TextView) bindings[3];
        // Cast to plain View, so any view type at ratings_container passes.
        View ratingsContainer = (View) bindings[1];
        ImageView starRatings = (ImageView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Marks an update as pending before requestRebind(). hasPendingBindings() returns true until executeBindings() resets the flags
            // to 0.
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
            return (dirtyFlags != 0L);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // requestRebind() defers executeBindings(), so hasPendingBindings() returns true until it
        // runs.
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
