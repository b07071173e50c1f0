/*
 * Binds the date bubble item layout. The views are mapped once by slot, and four of them go to
 * DateBubbleBaseBinding, while the spacer is only cast. The root is tagged with this binding, and
 * one dirty-flag word then drives hasPendingBindings, executeBindings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class DateBubbleItemBinding extends DateBubbleBaseBinding {
    /**
     * Five view ids take slots 1 to 5; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.imageIcon, 4);
        sViewsWithIds.put(greg.io.care_app_android.R.id.spacer, 5);
    }

    public DateBubbleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped ids. Adding an id to sViewsWithIds means
        // raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DateBubbleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the component last. Slot 2 is the icon, slot 4
        // is imageIcon, slot 3 is the label and slot 1 is the DateBubbleView wrapper.
        super(root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (greg.io.care_app_android.ui.util.DateBubbleView) bindings[1]
            , bindingComponent
            );
        // cast only checks the view type
        android.view.View spacer = (android.view.View) bindings[5];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Marks one pending pass, so hasPendingBindings is true until requestRebind leads
                // to executeBindings, which sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
