/*
 * Base for a layout that pairs an image, a DateBubbleView and two text views, each stored once by
 * the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.util.DateBubbleView;

public abstract class DateBubbleBinding extends ViewDataBinding {

    public final ImageView image;

    public final DateBubbleView dateBubble;

    public final TextView caption;

    public final TextView text;

    /**
     * text comes before caption here although the fields list caption first; both are TextView, so
     * a swapped call compiles unnoticed.
     */
    public DateBubbleBinding(Object bindingComponent, View view, ImageView image, TextView text,
                             TextView caption, DateBubbleView dateBubble) {

        super(bindingComponent, view, 0);

        this.image = image;

        this.text = text;

        this.caption = caption;

        this.dateBubble = dateBubble;

    }

}
