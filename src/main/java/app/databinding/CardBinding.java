/*
 * Binds a card layout that holds a container, an icon and a label. The public constructor maps
 * those three ids into slots 1 to 3 of a four-slot array, and the private one casts each slot.
 * PlaceholderBinding receives only the root and the component, in that order. After that the flag
 * handling is the same as in the other bindings: dirtyFlags set to 1, a rebind requested, and
 * executeBindings clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CardBinding extends PlaceholderBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.card_container, 1);
        viewIdToIndex.put(greg.io.care_app_android.R.id.icon, 2);
        viewIdToIndex.put(R.id.card_label, 3);
    }

    /**
     * Starts nonzero; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, plus card_container, icon and card_label in 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        super(root, bindingComponent);
        // type checks on bound views the base class does not keep
        View cardContainer = (View) bindings[1];
        TextView cardLabel = (TextView) bindings[3];
        ImageView icon = (ImageView) bindings[2];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding, so DataBindingUtil.getBinding(root) returns
        // this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // clears the pending rebind flag
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces the flag back to 1 and schedules a rebind; the next executeBindings run resets it to
     * 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
