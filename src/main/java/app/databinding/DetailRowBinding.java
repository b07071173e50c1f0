/*
 * Abstract base that holds five child views of a row layout as final fields, set once by the
 * subclass constructor; it declares no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    public final View dividerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView valueView;

    /**
     * Each argument is stored as given, so a subclass that passes null leaves that field null.
     */
    public DetailRowBinding(Object bindingComponent, View view, View dividerView, TextView titleView, TextView subtitleView, ImageView iconView, TextView valueView) {
        super(bindingComponent, view, 0);
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }
}
