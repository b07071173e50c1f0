/*
 * Binds a row layout with three id-tagged views. The view with id date goes up to the
 * TextRowBinding superclass, and the other two are only type-checked. The constructor maps the
 * views, tags the root with this binding and schedules a first rebind. The binding has no
 * variables or observed fields, so executeBindings() only clears the pending flag.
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

public final class CareItemBinding extends TextRowBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the
     * ConstraintLayout at the top.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.line1, 1);
        viewIds.put(greg.io.care_app_android.R.id.date, 2);
        viewIds.put(greg.io.care_app_android.R.id.line2, 3);
    }

    /**
     * -1L sets every bit, so hasPendingBindings() is already true before the constructor assigns
     * 1.
     */
    public long dirtyFlags = -1L;

    public CareItemBinding(DataBindingComponent bindingComponent, View root) {

        // Size 4 is slot 0 plus the three ids above; for example R.id.date lands at index 2, which
        // the private constructor hands to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CareItemBinding.viewIds));

    }

    private CareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, (TextView) bindings[2]);

        // Views without a field are still type-checked
        ImageView line1 = (ImageView) bindings[1];
        ImageView line2 = (ImageView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
            // Marks an update as pending before requestRebind(). hasPendingBindings() stays true until executeBindings() clears it.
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
