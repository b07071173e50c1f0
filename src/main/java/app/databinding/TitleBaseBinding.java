/*
 * Abstract base that keeps a single title TextView as a public final field, set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public TitleBaseBinding(Object bindingComponent, View view, TextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
