/*
 * Holds direct references to the views of an action card layout: a Group, an icon, three text
 * views and a button. Subclasses pass in views they have already located, and inflate() builds the
 * layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ActionCardBinding extends ViewDataBinding {

    public final Group group;

    public final AppCompatImageView icon;

    public final AppCompatButton actionButton;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    /**
     * title, subtitle and detail are all TextView, so a call that swaps them still compiles but
     * stores the wrong view in each field.
     */
    public ActionCardBinding(Object bindingComponent, View root, Group group, AppCompatImageView icon,
                             TextView title, TextView subtitle, TextView detail,
                             AppCompatButton actionButton) {

        // Zero local fields: this binding observes no observable data, so no field change can
        // schedule a rebind.
        super(bindingComponent, root, 0);

        this.group = group;

        this.icon = icon;

        this.title = title;

        this.subtitle = subtitle;

        this.detail = detail;

        this.actionButton = actionButton;

    }

    /**
     * Inflates species_card_accuracy_view_item through the data binding library; when attachToRoot
     * is true the new view is added to root.
     */
    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.species_card_accuracy_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
