/*
 * Binds a section title layout of two slots: the root ConstraintLayout, and the title text at slot
 * 1, which goes to the base constructor. The constructor tags the root and schedules one pass, and
 * that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SectionTitleBindingImpl extends TitleBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.section_title, 1);
    }

    public SectionTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and section_title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private SectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library look this binding up from the root view later.
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// Pending until executeBindings clears it.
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
            // Sets the pending flag again before asking for a rebind.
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
