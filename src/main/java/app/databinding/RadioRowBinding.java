/*
 * Holds a separator, four text views and a radio button for a selectable row layout, with no
 * observable fields registered.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioRowBinding extends ViewDataBinding {
    public final TextView detailText;
    public final RadioButton selectRadio;
    public final View separator;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Subclasses pass views in this parameter order. Four of them are TextView, so passing them in
     * the wrong order still compiles but fills the wrong fields.
     */
    public RadioRowBinding(Object _bindingComponent, View _root,
            View separator, TextView titleText, TextView subtitleText,
            RadioButton selectRadio, TextView detailText, TextView valueText) {
        super(_bindingComponent, _root, 0);
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectRadio = selectRadio;
        this.detailText = detailText;
        this.valueText = valueText;
    }
}
