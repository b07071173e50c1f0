/*
 * Binds a scanned-species item layout: an image, five text views and a delete button are found by
 * id and handed to the parent constructor. The constructor registers the binding on its root view
 * and marks it dirty before requesting a rebind. executeBindings only clears that mark. No
 * variables are accepted, and no observed field change triggers work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import greg.io.care_app_android.R;

public final class ScannedSpeciesBinding extends CardActionsBinding {
    /**
     * Seven ids occupy slots 1 to 7 and slot 0 holds the root, so eight slots are requested below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.scanned_species_image, 1);
        viewIdToIndex.put(R.id.species_name, 2);
        viewIdToIndex.put(R.id.genus_name, 3);
        viewIdToIndex.put(R.id.location, 4);
        viewIdToIndex.put(R.id.added, 5);
        viewIdToIndex.put(R.id.scan_setting, 6);
        viewIdToIndex.put(R.id.delete_scan, 7);
    }

    public ScannedSpeciesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdToIndex));
    }

    private ScannedSpeciesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the parent's parameters: slot 5 first, then slot 7 as the ImageButton.
        // Slot 6 is cast to AppCompatTextView, so that view must be one or the cast throws.
        super(bindingComponent, view, (AppCompatTextView) bindings[5], (ImageButton) bindings[7],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1L before requestRebind() runs. T resets it to 0L and U reports whether it is nonzero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Resets the flag to pending before requestRebind schedules the next bind pass.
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
        // Returns false, so no field change ever marks this binding dirty.
        return false;
    }
}
