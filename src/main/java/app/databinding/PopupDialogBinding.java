/*
 * Binds a popup dialog layout. The confirm button, description, image and title are mapped by slot
 * and passed to CardBaseBinding, while the backdrop and the two spacer views are only cast. The
 * root is tagged with this binding, and one dirty-flag word tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PopupDialogBinding extends CardBaseBinding {
    /**
     * Seven ids take slots 1 to 7, from backdrop to bottom_space, behind the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backdrop, 1);
        sViewsWithIds.put(R.id.popup_image, 2);
        sViewsWithIds.put(R.id.popup_title, 3);
        sViewsWithIds.put(R.id.popup_description, 4);
        sViewsWithIds.put(R.id.popup_confirm_button, 5);
        sViewsWithIds.put(R.id.top_space, 6);
        sViewsWithIds.put(R.id.bottom_space, 7);
    }

    public PopupDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PopupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: button from slot 5, description from 4, image from 2 and
        // title from 3.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // casts only check the view types
        android.view.View backdrop = (android.view.View) bindings[1];
        android.view.View bottomSpace = (android.view.View) bindings[7];
        android.view.View topSpace = (android.view.View) bindings[6];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Field initializers have already set every flag bit; the constructor narrows the
                // flags to 0x1 and asks for the first pass.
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
