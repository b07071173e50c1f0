/*
 * Binds a date-picker layout and tracks only whether a rebind is pending, because it has no
 * binding fields and no layout variables. The public constructor has the library map the root and
 * ten identified views into an eleven-slot array. The private constructor checks each view's type,
 * tags the root and sets a single dirty bit before requesting a rebind. executeBindings() clears
 * that bit without touching any view, and invalidateAll() sets it again and schedules another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import greg.io.care_app_android.R;

public final class DatePickerBindingImpl extends ViewBaseBinding  {

    /**
     * Maps each identified view id to its slot in the bindings array. Slot 0 is kept for the root
     * ConstraintLayout, so the indexes start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.today_button, 2);
        sViewsWithIds.put(greg.io.care_app_android.R.id.this_week_button, 3);
        sViewsWithIds.put(greg.io.care_app_android.R.id.gt_week_ago_button, 4);
        sViewsWithIds.put(greg.io.care_app_android.R.id.select_date_button, 5);
        sViewsWithIds.put(greg.io.care_app_android.R.id.finish_button, 6);
        sViewsWithIds.put(greg.io.care_app_android.R.id.compose_view, 7);
        sViewsWithIds.put(greg.io.care_app_android.R.id.loading_container, 8);
        sViewsWithIds.put(greg.io.care_app_android.R.id.lav_loading, 9);
        sViewsWithIds.put(greg.io.care_app_android.R.id.loading_text, 10);
    }

    public DatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 is one more than the highest index in sViewsWithIds (10), so every
        // mapped view has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views without fields of their own, cast only to check their types
        ComposeView composeView = (ComposeView) bindings[7];
        AppCompatButton finishButton = (AppCompatButton) bindings[6];
        AppCompatButton gtWeekAgoButton = (AppCompatButton) bindings[4];
        LottieAnimationView lavLoading = (LottieAnimationView) bindings[9];
        FrameLayout loadingContainer = (FrameLayout) bindings[8];
        AppCompatTextView loadingText = (AppCompatTextView) bindings[10];
        TextView selectDateButton = (TextView) bindings[5];
        AppCompatButton thisWeekButton = (AppCompatButton) bindings[3];
        TextView title = (TextView) bindings[1];
        AppCompatButton todayButton = (AppCompatButton) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets the library find the existing
        // binding from the root view.
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so hasPendingBindings() returns true until executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Bit 0 is the only flag this binding uses, and any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flags, because with no variables there is nothing to write to the views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
