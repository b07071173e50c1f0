/*
 * Holds the title, icon, subtitle, Group and footer views of a detail card layout. inflate()
 * creates plant_card_about_me_no_species and returns the binding the library attaches to it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class DetailCardBinding extends ViewDataBinding {

    public final TextView title;

    public final AppCompatImageView icon;

    public final Group group;

    public final TextView footer;

    public final TextView subtitle;

    /**
     * Three parameters are TextView (title, subtitle, footer); callers must keep this positional
     * order because a swap still compiles.
     */
    public DetailCardBinding(Object bindingComponent, View root, TextView title,
        AppCompatImageView icon, TextView subtitle, Group group, TextView footer) {

        // No observable fields are tracked by this binding.
        super(bindingComponent, root, 0);

        this.title = title;

        this.icon = icon;

        this.subtitle = subtitle;

        this.group = group;

        this.footer = footer;

    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_about_me_no_species, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
