/*
 * Abstract binding for a plant card layout that holds sixteen views: header, content, footer,
 * action and button layouts, plus the texts and the icon inside them. The constructor stores each
 * view in a final field and registers no observable fields. inflate() inflates the card layout
 * through the library, so the binding class registered for that layout supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantCardBinding2 extends ViewDataBinding{

    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView unitText;
    /**
     * The parameters do not follow the alphabetical order of the fields, so callers must follow
     * this parameter list. Most of the parameters are TextViews, so swapping two of them would
     * still compile.
     */
    public PlantCardBinding2(Object _bindingComponent, View _root,
                                TextView nameText, TextView descriptionText,
                                ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                                TextView priceText, TextView durationText, TextView unitText,
                                ConstraintLayout footerLayout, TextView statusText,
                                TextView detailText, TextView noteText,
                                ConstraintLayout actionLayout, ImageView iconImage,
                                TextView captionText, TextView footerText,
                                ConstraintLayout buttonLayout) {
        super(_bindingComponent, _root, 0);
        this.actionLayout = actionLayout;
        this.buttonLayout = buttonLayout;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.unitText = unitText;
    }

    /**
     * Uses the default binding component. The result is cast to this type, so the layout must map
     * to a subclass of it.
     */
    public static PlantCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_weather_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
