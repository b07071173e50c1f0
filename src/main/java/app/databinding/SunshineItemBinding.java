/*
 * Holds the five views of one list item as public final fields, set once in the constructor: a
 * status text, a location text, an on/off switch, a line chart and a summary text. The class is
 * abstract, so a concrete subclass passes in the views it found.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of layout manage_care_location_view_item. */
public abstract class SunshineItemBinding extends ViewDataBinding {
    public final android.widget.TextView statusText;
    public final android.widget.TextView locationText;
    public final androidx.appcompat.widget.SwitchCompat toggle;
    public final com.github.mikephil.charting.charts.LineChart chart;
    public final android.widget.TextView summaryText;

    public SunshineItemBinding(Object _bindingComponent, View _root, android.widget.TextView statusText, android.widget.TextView locationText, androidx.appcompat.widget.SwitchCompat toggle, com.github.mikephil.charting.charts.LineChart chart, android.widget.TextView summaryText) {
        // The 0 is the number of observable fields this binding tracks, so no field change ever
        // triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.statusText = statusText;
        this.locationText = locationText;
        this.toggle = toggle;
        this.chart = chart;
        this.summaryText = summaryText;
    }
}
