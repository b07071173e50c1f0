/*
 * Binds the plant details screen. mapBindings fills a 22-slot array from the ids in viewIds, and
 * the private constructor casts fourteen of them and passes them to ListScreenBindingBase, whose
 * argument order does not follow slot order. It then clears the root's plain tag, stores this
 * binding under the dataBinding key, sets the dirty bit and requests a rebind. Nothing in the
 * layout is bound to data, so a pass only zeroes dirtyFlags, and hasPendingBindings reports true
 * until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PlantDetailsBinding extends ListScreenBindingBase {

    public static final SparseIntArray viewIds;

    static {
            // Each put gives an id the next slot, from background_gradient at 1 to content at 21.
            // With the root in slot 0, the array needs 22 entries.
            viewIds = new SparseIntArray();
            viewIds.put(greg.io.care_app_android.R.id.background_gradient, 1);
        viewIds.put(greg.io.care_app_android.R.id.background_gradient_fade, 2);
        viewIds.put(greg.io.care_app_android.R.id.recycler, 3);
        viewIds.put(greg.io.care_app_android.R.id.action_backdrop, 4);
        viewIds.put(greg.io.care_app_android.R.id.action_snooze, 5);
        viewIds.put(greg.io.care_app_android.R.id.action_snooze_shadow, 6);
        viewIds.put(greg.io.care_app_android.R.id.action_snooze_label, 7);
        viewIds.put(greg.io.care_app_android.R.id.action_water, 8);
        viewIds.put(greg.io.care_app_android.R.id.action_water_shadow, 9);
        viewIds.put(greg.io.care_app_android.R.id.action_water_label, 10);
        viewIds.put(greg.io.care_app_android.R.id.action_track_progress, 11);
        viewIds.put(greg.io.care_app_android.R.id.action_track_progress_shadow, 12);
        viewIds.put(greg.io.care_app_android.R.id.action_track_progress_label, 13);
        viewIds.put(greg.io.care_app_android.R.id.sticky_header_status_bar_spacer, 14);
        viewIds.put(greg.io.care_app_android.R.id.sticky_header, 15);
        viewIds.put(greg.io.care_app_android.R.id.sticky_name, 16);
        viewIds.put(greg.io.care_app_android.R.id.sticky_species, 17);
        viewIds.put(greg.io.care_app_android.R.id.sticky_group, 18);
        viewIds.put(greg.io.care_app_android.R.id.close, 19);
        viewIds.put(greg.io.care_app_android.R.id.context_menu, 20);
        viewIds.put(greg.io.care_app_android.R.id.content, 21);
        }

    public long dirtyFlags = -1L;

    public PlantDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 22 is the root plus the 21 ids above.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 22, null, viewIds));
    }

    private PlantDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            // Slots 6, 7, 9, 10, 12, 13 and 14 (the shadows, labels and status bar spacer) are
            // looked up but not passed on. The three action slots 5, 11 and 8 are cast to Button.
            super(_bindingComponent, _root, (View) indexMap[4], (Button) indexMap[5],
                    (Button) indexMap[11], (Button) indexMap[8], (View) indexMap[1],
                    (View) indexMap[2], (ImageButton) indexMap[19], (Group) indexMap[21],
                    (ImageButton) indexMap[20], (RecyclerView) indexMap[3],
                    (Group) indexMap[18], (View) indexMap[15], (TextView) indexMap[16],
                    (TextView) indexMap[17]);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        _root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized (this) {
                        // 0x1 is the single bit this class sets, and executeBindings resets it to
                        // 0 on the next pass.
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
