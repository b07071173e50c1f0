/*
 * Binding for a detail layout whose root is a ConstraintLayout. It reads six child views by id and
 * passes two of them to the parent frame-label binding: the frame layout with id blob and the
 * sunshine label text view. There are no variables, so the dirty flag only records a pending
 * rebind. The constructor and invalidateAll set the flag, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SunshineDetailBinding2 extends FrameLabelBinding {

    public long mDirtyFlags;

    public SunshineDetailBinding2(DataBindingComponent component, View root) {
        // Seven slots are filled: slot 0 is the root and slots 1 to 6 follow viewIdMap. That makes
        // slot 5 the blob frame and slot 2 the sunshine label.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private SunshineDetailBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[5], (TextView) bindings[2]);

        mDirtyFlags = -1;

        FrameLayout blur = (FrameLayout) bindings[4];
        View detailDivider = (View) bindings[1];
        TextView sunshineSubtitle = (TextView) bindings[3];
        TextView tapToUnlock = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding as the root's tag lets the library look it up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.detail_divider, 1);
        viewIdMap.put(R.id.sunshine_label, 2);
        viewIdMap.put(R.id.sunshine_subtitle, 3);
        viewIdMap.put(R.id.blur, 4);
        viewIdMap.put(R.id.blob, 5);
        viewIdMap.put(R.id.tap_to_unlock, 6);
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
        // A non-zero flag means the constructor or invalidateAll has asked for a rebind that
        // executeBindings has not run yet.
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
