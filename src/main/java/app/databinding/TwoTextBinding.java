/*
 * Abstract binding with two text views; the first constructor argument becomes subtitleText and
 * the second titleText, so arguments must come in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;

    public TwoTextBinding(Object _bindingComponent, View _root
        , TextView TextView, TextView TextView2
    ) {
        super(_bindingComponent, _root, 0);
        this.subtitleText = TextView;
        this.titleText = TextView2;
    }
}
