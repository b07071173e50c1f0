/*
 * Abstract base that stores four text views and one Button as final fields, set by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextButtonsBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final Button actionButton;
    public final TextView footerView;

    /**
     * The Button is the fourth of five views. Fields are assigned in order, so a subclass that
     * passes views out of sequence wires them to the wrong fields.
     */
    public TextButtonsBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, TextView captionView, Button actionButton, TextView footerView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.actionButton = actionButton;
        this.footerView = footerView;
    }
}
