/*
 * Binds the hydration timeline layout. mapBindings places the root and seventeen views from
 * viewIds into an 18-slot array, and the private constructor casts eleven of them and passes them
 * to ProfileBindingBase in the order that class expects, which differs from slot order. It then
 * clears the root's tag, stores itself under the dataBinding key, sets the dirty bit and requests
 * a rebind. No variables or observable fields are declared, so executeBindings only clears the
 * bit, and setVariable and onFieldChange return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import greg.io.care_app_android.R;

public final class HydrationBinding extends ProfileBindingBase {

    public static final SparseIntArray viewIds;

    static {
            // Slot numbers follow the order of the puts: hydration_placeholder is 1 and
            // hydration_previous is 17. The constructor's indexMap reads depend on these numbers,
            // so renumbering puts views into the wrong fields.
            viewIds = new SparseIntArray();
            viewIds.put(R.id.hydration_placeholder, 1);
        viewIds.put(R.id.hydration_historical, 2);
        viewIds.put(R.id.hydration_projected, 3);
        viewIds.put(R.id.hydration_droplet, 4);
        viewIds.put(R.id.hydration_next_water_date_label, 5);
        viewIds.put(R.id.hydration_plant_image_next, 6);
        viewIds.put(R.id.hydration_next_water_today, 7);
        viewIds.put(R.id.hydration_next, 8);
        viewIds.put(R.id.hydration_previous_water_circle, 9);
        viewIds.put(R.id.hydration_today_middle, 10);
        viewIds.put(R.id.hydration_plant_image_middle, 11);
        viewIds.put(R.id.hydration_dropline_middle, 12);
        viewIds.put(R.id.hydration_middle, 13);
        viewIds.put(R.id.hydration_previous_water_date_label, 14);
        viewIds.put(R.id.hydration_plant_image_previous, 15);
        viewIds.put(R.id.hydration_previous_water_today, 16);
        viewIds.put(R.id.hydration_previous, 17);
        }

    public long dirtyFlags = -1L;

    public HydrationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 18, null, viewIds));
    }

    private HydrationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            // Slots 1, 7, 9, 10, 12 and 16 are found by mapBindings but go to no field. A view
            // whose type differs from its cast here throws ClassCastException.
            super(_bindingComponent, _root, (ImageView) indexMap[4], (ImageView)
                    indexMap[2], (Group) indexMap[13], (Group) indexMap[8],
                    (TextView) indexMap[5], (ShapeableImageView) indexMap[11],
                    (ShapeableImageView) indexMap[6], (ShapeableImageView)
                    indexMap[15], (Group) indexMap[17], (TextView)
                    indexMap[14], (ImageView) indexMap[3]);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
                        this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
                    if (this.dirtyFlags != 0)
                        return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
