/*
 * Base binding that stores one title TextView; its constructor takes the root first and the
 * binding component last, and it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public TextBindingBase(View _root, TextView titleText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
