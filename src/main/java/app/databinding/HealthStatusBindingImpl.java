/*
 * Binds a health status card: mapBindings fills five slots, and slots 1 to 4 (the container, CTA
 * label, description and status icon) go to the base constructor in that order. The constructor
 * tags the root with itself and schedules a pass; since nothing is bound, executeBindings only
 * clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HealthStatusBindingImpl extends InfoCardBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.health_status_container, 1);
        viewIds.put(greg.io.care_app_android.R.id.health_status_cta_label, 2);
        viewIds.put(greg.io.care_app_android.R.id.health_status_description, 3);
        viewIds.put(greg.io.care_app_android.R.id.status_icon, 4);
    }

    public HealthStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private HealthStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or building the binding throws
        // ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// Until executeBindings runs, hasPendingBindings returns true because of this bit.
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
        // No variable ids are accepted, so setting any variable on this binding has no effect and
        // reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
