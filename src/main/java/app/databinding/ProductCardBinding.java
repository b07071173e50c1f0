/*
 * Binding for a product row whose root is a ConstraintLayout. It pulls six child views out of the
 * inflated layout by id and passes them to the parent row binding. With no variables, the dirty
 * flag only tracks whether a rebind is pending. The constructor and invalidateAll set the flag and
 * schedule a rebind; executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ProductCardBinding extends RadioRowBinding {

    public long mDirtyFlags;

    public ProductCardBinding(DataBindingComponent component, View root) {
        // Seven slots are filled: slot 0 holds the root, and slots 1 to 6 hold the views listed in
        // viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private ProductCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent receives the bottom divider, old price, price, radio button, tag and title
        // views, in that order, each taken by its slot number.
        super(component, root, (View) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (RadioButton) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);

        mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Maps view ids to binding slots; mapBindings reads it to place each view in the array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.radio_button, 1);
        viewIdMap.put(greg.io.care_app_android.R.id.title, 2);
        viewIdMap.put(R.id.price, 3);
        viewIdMap.put(R.id.old_price, 4);
        viewIdMap.put(R.id.tag, 5);
        viewIdMap.put(R.id.bottom_divider, 6);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            else
                return false;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
