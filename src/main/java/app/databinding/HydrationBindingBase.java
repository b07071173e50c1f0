/*
 * Base binding for a hydration card that holds a HydrationView and four TextViews, with an inflate
 * helper that builds the binding from the hydration item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.plantcard.HydrationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class HydrationBindingBase extends ViewDataBinding {

    public final HydrationView hydrationGraph;

    public final TextView hydratedStatusText;

    public final TextView instructionsText;

    public final TextView moreInfoText;

    public final TextView thirstyStatusText;

    /**
     * Parameters run graph, instructions, hydrated, thirsty, more info, so subclasses must follow
     * this order rather than the field order.
     */
    public HydrationBindingBase(Object _bindingComponent, View _root,
            HydrationView hydrationGraph, TextView instructionsText,
            TextView hydratedStatusText, TextView thirstyStatusText, TextView moreInfoText) {
        super(_bindingComponent, _root, 0);
        this.hydrationGraph = hydrationGraph;
        this.instructionsText = instructionsText;
        this.hydratedStatusText = hydratedStatusText;
        this.thirstyStatusText = thirstyStatusText;
        this.moreInfoText = moreInfoText;
    }

    public static HydrationBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_hydration_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
