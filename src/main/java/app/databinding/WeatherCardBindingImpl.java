/*
 * Binds a weather card with four metric blocks (temperature, humidity, sunlight, clouds), an empty
 * state and a set-location text. mapBindings fills 23 slots using viewIdMap, and the private
 * constructor passes sixteen of them to PlantCardBinding2, then tags the root and marks itself
 * dirty. No variables or observable fields are handled, so dirtyFlags is the only state. It is 1
 * after construction or invalidateAll, hasPendingBindings reads it, and executeBindings clears it
 * without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WeatherCardBindingImpl extends PlantCardBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public WeatherCardBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        // Twenty-three slots hold the root at 0 and the 22 mapped ids at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private WeatherCardBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // Arguments follow PlantCardBinding2's parameter order, grouped by block: clouds label,
        // text and wrapper (19, 20, 17), empty wrapper and text (2, 4), humidity label, text and
        // wrapper (11, 12, 9), set_location (22), sunlight label, text and wrapper (15, 16, 13),
        // then temperature icon, label, text and wrapper (6, 7, 8, 5).
        super(
            bindingComponent,
            root,
            (TextView) views[19],
            (TextView) views[20],
            (ConstraintLayout) views[17],
            (ConstraintLayout) views[2],
            (TextView) views[4],
            (TextView) views[11],
            (TextView) views[12],
            (ConstraintLayout) views[9],
            (TextView) views[22],
            (TextView) views[15],
            (TextView) views[16],
            (ConstraintLayout) views[13],
            (ImageView) views[6],
            (TextView) views[7],
            (TextView) views[8],
            (ConstraintLayout) views[5]
        );

        ((ConstraintLayout) views[0]).setTag(null);

        // R is named in full here because it is not imported; the tag lets lookups on the root
        // find this binding.
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        // Every index must stay below the 23 slots; the ids at 1, 3, 10, 14, 18 and 21 are mapped
        // but not passed to the base.
        viewIdMap.put(greg.io.care_app_android.R.id.weather_text, 1);
        viewIdMap.put(greg.io.care_app_android.R.id.empty_state_wrapper, 2);
        viewIdMap.put(greg.io.care_app_android.R.id.empty_icon, 3);
        viewIdMap.put(greg.io.care_app_android.R.id.empty_text, 4);
        viewIdMap.put(greg.io.care_app_android.R.id.temperature_wrapper, 5);
        viewIdMap.put(greg.io.care_app_android.R.id.temperature_icon, 6);
        viewIdMap.put(greg.io.care_app_android.R.id.temperature_label, 7);
        viewIdMap.put(greg.io.care_app_android.R.id.temperature_text, 8);
        viewIdMap.put(greg.io.care_app_android.R.id.humidity_wrapper, 9);
        viewIdMap.put(greg.io.care_app_android.R.id.humidity_icon, 10);
        viewIdMap.put(greg.io.care_app_android.R.id.humidity_label, 11);
        viewIdMap.put(greg.io.care_app_android.R.id.humidity_text, 12);
        viewIdMap.put(greg.io.care_app_android.R.id.sunlight_wrapper, 13);
        viewIdMap.put(greg.io.care_app_android.R.id.sunlight_icon, 14);
        viewIdMap.put(greg.io.care_app_android.R.id.sunlight_label, 15);
        viewIdMap.put(greg.io.care_app_android.R.id.sunlight_text, 16);
        viewIdMap.put(greg.io.care_app_android.R.id.clouds_wrapper, 17);
        viewIdMap.put(greg.io.care_app_android.R.id.clouds_icon, 18);
        viewIdMap.put(greg.io.care_app_android.R.id.clouds_label, 19);
        viewIdMap.put(greg.io.care_app_android.R.id.clouds_text, 20);
        viewIdMap.put(greg.io.care_app_android.R.id.barrier, 21);
        viewIdMap.put(greg.io.care_app_android.R.id.set_location, 22);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
