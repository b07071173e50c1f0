/*
 * Holds twenty-six views of a plant detail card, texts, groups, dividers, an icon, a switch and
 * two progress bars, as public final fields, and can inflate the card layout into a new binding.
 * Subclasses pass the views in one fixed constructor order, and callers then use the fields
 * directly. The three Group fields let one visibility change apply to every view each group
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantDetailBinding4 extends ViewDataBinding {
    public final android.widget.TextView actionText;
    public final android.widget.TextView bodyText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group; setting its visibility changes the visibility of all views the
     * group references.
     */
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final android.view.View dividerView;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView detailText;
    public final android.widget.TextView labelText;
    public final androidx.constraintlayout.widget.Group firstGroup;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView quaternaryText;
    public final android.widget.TextView quinaryText;
    public final android.widget.TextView secondaryText;
    public final androidx.constraintlayout.widget.Group secondGroup;
    public final android.widget.TextView senaryText;
    public final android.widget.TextView septenaryText;
    public final android.widget.TextView tertiaryText;
    public final android.view.View footerView;
    /**
     * The only toggle in this card; its checked state is read and set through SwitchCompat itself.
     */
    public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
    /**
     * loadingBar and progressBar are two separate ProgressBar views, so hiding one does not hide
     * the other.
     */
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView statusText;
    public final android.widget.TextView valueText;
    public final android.view.View topDivider;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * The parameter order differs from the field declaration order. Each argument is matched to
     * its field by name in the assignments below, so a subclass must pass views in this parameter
     * order: topDivider first and footerView last.
     */
    public PlantDetailBinding4(Object _bindingComponent, View _root
        , android.view.View topDivider
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView bodyText
        , androidx.constraintlayout.widget.Group contentGroup
        , android.view.View dividerView
        , android.widget.TextView actionText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.ProgressBar loadingBar
        , android.widget.TextView detailText
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView tertiaryText
        , android.widget.TextView quaternaryText
        , android.widget.TextView quinaryText
        , android.widget.TextView senaryText
        , android.widget.TextView septenaryText
        , androidx.constraintlayout.widget.Group firstGroup
        , androidx.constraintlayout.widget.Group secondGroup
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.SwitchCompat enabledSwitch
        , android.widget.TextView statusText
        , android.widget.ProgressBar progressBar
        , android.view.View footerView
    ) {
        // Zero observed local fields, so only explicit rebind requests from subclasses can lead to
        // a binding pass.
        super(_bindingComponent, _root, 0);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.contentGroup = contentGroup;
        this.dividerView = dividerView;
        this.actionText = actionText;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.loadingBar = loadingBar;
        this.detailText = detailText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
        this.septenaryText = septenaryText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.iconImage = iconImage;
        this.enabledSwitch = enabledSwitch;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.footerView = footerView;
    }

    /**
     * Inflates R.layout.plant_card_fertilizer_view_item with the default component; attachToRoot
     * decides whether the new view is added to root.
     */
    public static PlantDetailBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_fertilizer_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
