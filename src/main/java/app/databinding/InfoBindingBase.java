/*
 * Abstract binding base that stores an icon image with title and subtitle texts; its constructor
 * takes the root first and the binding component last, then forwards both to ViewDataBinding with
 * zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBindingBase extends ViewDataBinding {

    // views
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public InfoBindingBase(View _root, ImageView iconImage, TextView titleText, TextView subtitleText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
