package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import greg.io.care_app_android.R;

public final class PlantDetailBindingImpl extends FrameTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_divider, 1);
        sViewsWithIds.put(R.id.hydration_label, 2);
        sViewsWithIds.put(R.id.more_info, 3);
        sViewsWithIds.put(R.id.hydration_subtitle, 4);
        sViewsWithIds.put(R.id.blur, 5);
        sViewsWithIds.put(R.id.blob, 6);
        sViewsWithIds.put(R.id.tap_to_unlock, 7);
    }

    public PlantDetailBindingImpl(@Nullable b_2 bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.X(root, 8, sViewsWithIds));
    }
    /**
     * The base takes the blob FrameLayout from slot 6, then the more_info TextView from slot 3.
     * The other five views are only type-checked.
     */
    private PlantDetailBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // views without fields of their own, cast only to check their types
        FrameLayout blur = (FrameLayout) bindings[5];
        View detailDivider = (View) bindings[1];
        TextView hydrationLabel = (TextView) bindings[2];
        TextView hydrationSubtitle = (TextView) bindings[4];
        TextView tapToUnlock = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag linking the root back to this binding. It is separate from the unkeyed tag
        // cleared above.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so U() reports pending work until T() runs.
                mDirtyFlags = 1L;
        }
        Y();
    }
    public long mDirtyFlags = -1L;

    @Override
    public final boolean U() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void T() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
