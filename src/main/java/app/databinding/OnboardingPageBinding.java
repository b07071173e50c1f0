/*
 * Binds an onboarding page layout. A background, title, subtitle, media image, body text and
 * continue button are mapped by slot and passed to DialogBaseBinding, while the check image is
 * only cast. The root is tagged with this binding, and a dirty-flag word that is reset by
 * executeBindings and set by invalidateAll tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class OnboardingPageBinding extends DialogBaseBinding {
    /**
     * Seven ids take slots 1 to 7 in layout order, from backgroundView to continueButton; slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.checkImageView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.subtitleTextView, 4);
        sViewsWithIds.put(R.id.mediaImageView, 5);
        sViewsWithIds.put(R.id.bodyTextView, 6);
        sViewsWithIds.put(R.id.continueButton, 7);
    }

    public OnboardingPageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: background from slot 1, body from 6, button from 7, media
        // from 5, subtitle from 4 and title from 3.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // cast only checks the view type
        android.widget.ImageView checkImageView = (android.widget.ImageView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Sets one pending bit, so the first pass that requestRebind schedules is reported
                // by hasPendingBindings until it runs.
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
        // Returns false for every id, since the binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
