/*
 * Binds the photo prompt layout, whose root at slot 0 is a ScrollView: mapBindings fills eight
 * slots, the skip text and the two photo buttons at slots 1, 6 and 7 go to the base, and the
 * background, logo, title and description stay in locals. With no variables, executeBindings only
 * clears the dirty flag set in the constructor or by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PhotoPromptBindingImpl extends PhotoPromptBinding {
    /**
     * Seven ids fill slots 1 to 7; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(greg.io.care_app_android.R.id.skip_button, 1);
        viewIds.put(greg.io.care_app_android.R.id.leafs_background, 2);
        viewIds.put(greg.io.care_app_android.R.id.greg_logo, 3);
        viewIds.put(greg.io.care_app_android.R.id.title, 4);
        viewIds.put(greg.io.care_app_android.R.id.description, 5);
        viewIds.put(greg.io.care_app_android.R.id.take_photo, 6);
        viewIds.put(greg.io.care_app_android.R.id.upload_photo, 7);
    }

    public PhotoPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, one more than the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private PhotoPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the skip_button id, cast to TextView to match the base field type.
        super(bindingComponent, root, (TextView) bindings[1], (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[7]);
        TextView description = (TextView) bindings[5];
        ImageView logo = (ImageView) bindings[3];
        ImageView leafsBackground = (ImageView) bindings[2];
        TextView title = (TextView) bindings[4];

        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);

        synchronized (this) {
			// Marks a pending pass so hasPendingBindings is true until executeBindings runs.
			mDirtyFlags = 1L;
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
        // Every variable id is refused and reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
