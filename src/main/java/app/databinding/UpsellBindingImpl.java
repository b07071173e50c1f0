/*
 * Binds an upsell caption layout of four slots: the text at slot 2 goes to the base constructor,
 * while the top space view and the unlock text stay in locals. The root is tagged with this
 * binding and one pass is scheduled; the pass only clears the dirty flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UpsellBindingImpl extends CaptionBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indices start at 1; slot 0 is the root ConstraintLayout.
        viewIds.put(greg.io.care_app_android.R.id.top_space, 1);
        viewIds.put(greg.io.care_app_android.R.id.try_super_greg_for_free, 2);
        viewIds.put(greg.io.care_app_android.R.id.unlock_everything_happy_plants_need, 3);
    }

    public UpsellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private UpsellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        // Cast only to View, so the view at that id may be any type.
        View topSpace = (View) bindings[1];
        TextView unlockText = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// Marks one pending pass for hasPendingBindings to report.
			this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
