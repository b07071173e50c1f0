/*
 * Keeps one image and five text views of a plant result layout as final fields, with no observed
 * fields registered.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlantResultBaseBinding extends ViewDataBinding {
    public final TextView captionView;
    public final TextView footerView;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The parameter order (caption, icon, subtitle, title, value, footer) differs from the field
     * order, so a subclass's casts must follow the parameters.
     */
    public PlantResultBaseBinding(Object _bindingComponent, View _root, TextView captionView, AppCompatImageView iconView, TextView subtitleView, TextView titleView, TextView valueView, TextView footerView) {
        super(_bindingComponent, _root, 0);
        this.captionView = captionView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
}
