/*
 * Holds seventeen views of a plant card: seven images, nine text views and one Group, each stored
 * once by the subclass constructor. inflate() creates plant_card_indoor_light_view_item and
 * returns the binding the library builds for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantDetailBinding2 extends ViewDataBinding {

    public final ImageView bottomLeftImage;

    public final ImageView bottomRightImage;

    public final TextView captionText;

    public final Group infoGroup;

    public final ImageView leafImage;

    public final ImageView closeImage;

    public final ImageView actionImage;

    public final TextView detailText;

    public final TextView footerText;

    public final TextView noteText;

    public final TextView subtitleText;

    public final TextView summaryText;

    public final TextView titleText;

    public final ImageView topLeftImage;

    public final ImageView topRightImage;

    public final TextView valueText;

    public final TextView labelText;

    /**
     * Parameters run four corner images first, then title, leaf image, five texts, action and
     * close images, label, caption, footer and group. This order differs from the field
     * declarations. With seven ImageView and nine TextView parameters, a misordered call still
     * compiles and binds the wrong views.
     */
    public PlantDetailBinding2(Object bindingComponent, View root, ImageView topLeftImage,
        ImageView topRightImage, ImageView bottomLeftImage, ImageView bottomRightImage,
        TextView titleText, ImageView leafImage, TextView subtitleText, TextView detailText,
        TextView noteText, TextView summaryText, TextView valueText, ImageView actionImage,
        ImageView closeImage, TextView labelText, TextView captionText, TextView footerText,
        Group infoGroup) {

        // Zero local fields: none of these views is driven by observable data.
        super(bindingComponent, root, 0);

        this.topLeftImage = topLeftImage;

        this.topRightImage = topRightImage;

        this.bottomLeftImage = bottomLeftImage;

        this.bottomRightImage = bottomRightImage;

        this.titleText = titleText;

        this.leafImage = leafImage;

        this.subtitleText = subtitleText;

        this.detailText = detailText;

        this.noteText = noteText;

        this.summaryText = summaryText;

        this.valueText = valueText;

        this.actionImage = actionImage;

        this.closeImage = closeImage;

        this.labelText = labelText;

        this.captionText = captionText;

        this.footerText = footerText;

        this.infoGroup = infoGroup;

    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view comes back
     * unattached.
     */
    public static PlantDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_indoor_light_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
