/*
 * Abstract binding base that keeps two icons, a title, a subtitle and a date bubble view as public
 * final fields, filled by a subclass through the constructor; it has no inflate or bind helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.util.DateBubbleView;

public abstract class DateBubbleBindingBase extends ViewDataBinding {

    // views
    public final ImageView startIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final DateBubbleView dateBubble;
    public final ImageView endIcon;

    public DateBubbleBindingBase(Object _bindingComponent, View _root, ImageView startIcon, ImageView endIcon, TextView titleText, TextView subtitleText, DateBubbleView dateBubble) {
        // Zero local fields, so no observable data is tracked.
        super(_bindingComponent, _root, 0);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateBubble = dateBubble;
    }
}
