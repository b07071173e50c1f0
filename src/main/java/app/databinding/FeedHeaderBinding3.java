/*
 * Binding for a feed header layout with a status-bar spacer, a title, a subtitle, an add-plant
 * button and a rounded-corner view. Each of the five is cast to its expected type but stored in no
 * field, so callers cannot reach them through this binding. It accepts no variables, and its
 * rebinds only reset dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.util.StatusBarPlaceholder;

public final class FeedHeaderBinding3 extends ViewBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public FeedHeaderBinding3(DataBindingComponent bindings, View root) {
        // Length 6: the root in slot 0 plus the five ids in viewIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private FeedHeaderBinding3(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root);
        this.dirtyFlags = -1;
        // Views not kept by the binding are only type-checked
        AppCompatButton addPlantButton = (AppCompatButton) views[4];
        View roundedCorners = (View) views[5];
        StatusBarPlaceholder statusBarSpacer = (StatusBarPlaceholder) views[1];
        TextView subtitle = (TextView) views[3];
        TextView title = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Stored under the dataBinding tag, so looking up the binding from the root returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.feed_header_status_bar_spacer, 1);
        viewIds.put(R.id.feed_header_title, 2);
        viewIds.put(R.id.feed_header_subtitle, 3);
        viewIds.put(R.id.add_plant_button, 4);
        viewIds.put(R.id.feed_header_rounded_corners, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Runs the bind pass again even though that pass changes no view.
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
