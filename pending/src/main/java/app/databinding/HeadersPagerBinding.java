package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.viewpager2.widget.ViewPager2;

import greg.io.care_app_android.R;

/**
 * Two slots: the root at 0 and the pager at 1.
 */
public final class HeadersPagerBinding extends HeadersPagerBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.headers_view_pager, 1);
    }

    public HeadersPagerBinding(b_2 bindingComponent, View view) {
        // 2 is the pager's index plus one.
        this(bindingComponent, view, ViewDataBinding.X(view, 2, viewIdToIndex));
    }

    private HeadersPagerBinding(b_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ViewPager2) bindings[1]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1L before Y() runs. T resets it to 0L and U reports whether it is nonzero.
            dirtyFlags = 1L;
        }
        Y();
    }

    @Override
    public final void T() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean U() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
