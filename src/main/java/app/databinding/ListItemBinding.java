/*
 * Holds a title, a subtitle, an icon and a divider for a list item layout, and inflates that
 * layout into a binding of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ListItemBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameters arrive as title, divider, icon, subtitle, which differs from the field order;
     * subclasses must pass views in this parameter order.
     */
    public ListItemBinding(Object _bindingComponent, View _root,
            TextView titleText, View divider, ImageView icon, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_guide_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
