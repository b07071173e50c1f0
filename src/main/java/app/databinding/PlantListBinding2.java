/*
 * Binds a plant list screen with twenty-four id-tagged views. Eleven (avatar, settings image,
 * intro group, loading, recycler, three buttons, upsell background and group, tab layout) go to
 * TabbedContentBinding, and the remaining thirteen are only type-checked. The constructor maps the
 * views, registers this binding on the root and requests a first rebind. dirtyFlags, guarded by
 * the instance lock, is the only state: executeBindings() clears it and invalidateAll() sets it,
 * as there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import greg.io.care_app_android.R;

public final class PlantListBinding2 extends TabbedContentBinding {

    /**
     * Id to slot map. Slots run 1 to 24 without gaps, and any new id needs a slot below the array
     * size passed to mapBindings.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.watering_filter_tab, 1);
        viewIds.put(R.id.today_tab, 2);
        viewIds.put(R.id.upcoming_tab, 3);
        viewIds.put(R.id.recycler, 4);
        viewIds.put(R.id.custom_toolbar, 5);
        viewIds.put(R.id.avatar, 6);
        viewIds.put(R.id.smart_care_schedule, 7);
        viewIds.put(R.id.care_settings, 8);
        viewIds.put(R.id.upsell_group, 9);
        viewIds.put(R.id.upsell_bg, 10);
        viewIds.put(R.id.green_being_lottie, 11);
        viewIds.put(R.id.upsell_title, 12);
        viewIds.put(R.id.upsell_description, 13);
        viewIds.put(R.id.turn_on_button, 14);
        viewIds.put(R.id.upsell_bottom_space, 15);
        viewIds.put(R.id.labelBarrier, 16);
        viewIds.put(R.id.loading, 17);
        viewIds.put(R.id.intro_add_plant_group, 18);
        viewIds.put(R.id.leafs_background, 19);
        viewIds.put(R.id.greg_logo, 20);
        viewIds.put(greg.io.care_app_android.R.id.title, 21);
        viewIds.put(R.id.description, 22);
        viewIds.put(R.id.take_photo, 23);
        viewIds.put(R.id.upload_photo, 24);
    }

    public long dirtyFlags = -1L;

    public PlantListBinding2(DataBindingComponent bindingComponent, View root) {

        // 25 slots: slot 0 for the top ConstraintLayout plus the 24 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, PlantListBinding2.viewIds));

    }

    private PlantListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order: slot 6 (avatar) comes
        // first and slot 1 (watering_filter_tab, a TabLayout) last. Slots 23, 14 and 24 are all
        // AppCompatButton, so swapping take_photo, turn_on_button or upload_photo compiles but
        // stores the wrong button.
        super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[8], (Group) bindings[18],
            (ProgressBar) bindings[17], (RecyclerView) bindings[4], (AppCompatButton) bindings[23],
            (AppCompatButton) bindings[14], (AppCompatButton) bindings[24], (View) bindings[10],
            (Group) bindings[9], (TabLayout) bindings[1]);

        // Views without a field are still type-checked
        View customToolbar = (View) bindings[5];
        TextView description = (TextView) bindings[22];
        // The Lottie view is only cast here; this binding starts no animation on it.
        LottieAnimationView greenBeingLottie = (LottieAnimationView) bindings[11];
        ImageView gregLogo = (ImageView) bindings[20];
        Barrier labelBarrier = (Barrier) bindings[16];
        ImageView leafsBackground = (ImageView) bindings[19];
        TextView smartCareSchedule = (TextView) bindings[7];
        TextView title = (TextView) bindings[21];
        // The TabItem entries sit in their own slots, apart from the TabLayout in slot 1 that the
        // superclass receives.
        TabItem todayTab = (TabItem) bindings[2];
        TabItem upcomingTab = (TabItem) bindings[3];
        View upsellBottomSpace = (View) bindings[15];
        TextView upsellDescription = (TextView) bindings[13];
        TextView upsellTitle = (TextView) bindings[12];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind() under the lock shared with executeBindings() and hasPendingBindings(), so hasPendingBindings() stays true until executeBindings()
            // runs.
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
            return (dirtyFlags != 0L);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Posts executeBindings() for later, so hasPendingBindings() stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is rejected, as the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
