/*
 * Abstract binding for a card made of a root constraint layout, a title, a subtitle and an icon.
 * Its static inflate builds the concrete binding for one card layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class InfoCardBase extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public InfoCardBase(Object bindings, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconView) {
        super(bindings, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    public static InfoCardBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike the dialog inflaters, this one lets the caller choose the parent and whether to
        // attach. With attachToRoot false, LayoutInflater uses the parent only for layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_health_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
