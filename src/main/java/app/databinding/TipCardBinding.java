/*
 * Binding for a tip card with a container, a title, an image, a description, a 'more' text and a
 * count container. Five of those six views reach the superclass; the 'more' text is only cast. The
 * constructor marks the binding dirty and schedules a bind pass, and that pass only resets
 * dirtyFlags because the card binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class TipCardBinding extends DetailRowBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public TipCardBinding(DataBindingComponent bindings, View root) {
        // Seven slots: the root plus six ids.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private TipCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Passed up in this order: container (1), count container (6, cast only to TextView),
        // description (4), image (3), title (2).
        super(bindings, root, (View) views[1], (TextView) views[6], (TextView) views[4], (ImageView) views[3], (TextView) views[2]);
        this.dirtyFlags = -1;
        // Views not kept by the binding are only type-checked
        TextView more = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Uses the library's dataBinding tag id, so retrieving the binding from the root returns
        // this object.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so hasPendingBindings() stays true until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.tip_title, 2);
        viewIds.put(R.id.tip_image, 3);
        viewIds.put(R.id.tip_description, 4);
        viewIds.put(R.id.more, 5);
        viewIds.put(R.id.count_container, 6);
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
        // Each later call sets the flag back to 1 and requests another pass.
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
