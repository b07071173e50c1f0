/*
 * Holds direct references to four views of an action card, a button, an expand icon and two texts,
 * and can inflate the card layout into a new binding. Callers read the public final fields instead
 * of looking the views up by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ActionCardBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.ImageView expandIcon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;

    public ActionCardBinding2(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView titleText
        , android.widget.ImageView expandIcon
        , android.widget.TextView descriptionText
    ) {
        // Passing zero as the local field count tells ViewDataBinding that this binding observes
        // no fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.expandIcon = expandIcon;
        this.descriptionText = descriptionText;
    }

    /**
     * Inflates R.layout.species_card_info_view_item with the default binding component; when
     * attachToRoot is true the inflated view is also added to root.
     */
    public static ActionCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.species_card_info_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
