/*
 * Abstract binding base for the plant card sunshine details item. It keeps an MPAndroidChart
 * LineChart and two text views. Its static inflate builds the layout through the data-binding
 * mapper using the default component.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

/** Views of layout plant_card_sunshine_details_view_item. */
public abstract class SunshineCardBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.LineChart chart;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    public SunshineCardBinding(Object _bindingComponent, View _root, com.github.mikephil.charting.charts.LineChart chart, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        // The 0 tells ViewDataBinding that the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.chart = chart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static SunshineCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_sunshine_details_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
