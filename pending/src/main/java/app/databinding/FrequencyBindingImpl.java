package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import greg.io.care_app_android.R;

public final class FrequencyBindingImpl extends CheckBoxRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.frequency_value, 2);
        // This one key comes from com.appsflyer.R. Every other key here uses the app's R.
        sViewsWithIds.put(com.appsflyer.R.id.icon, 3);
        sViewsWithIds.put(R.id.set_frequency, 4);
        sViewsWithIds.put(R.id.detail_divider, 5);
        sViewsWithIds.put(R.id.remind_text, 6);
        sViewsWithIds.put(R.id.frequency_enabled_button, 7);
    }

    public FrequencyBindingImpl(@Nullable b_2 bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus ids 1 to 7.
        this(bindingComponent, root, ViewDataBinding.X(root, 8, sViewsWithIds));
    }
    /**
     * The base gets the CheckBox from slot 7 and the frequency value TextView from slot 2. The
     * container, divider, icon and two texts are only type-checked.
     */
    private FrequencyBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // views without fields of their own, cast only to check their types
        View container = (View) bindings[1];
        View detailDivider = (View) bindings[5];
        ImageView icon = (ImageView) bindings[3];
        TextView remindText = (TextView) bindings[6];
        TextView setFrequency = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so the first U() check returns true.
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
        // Clears the flags only; nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
