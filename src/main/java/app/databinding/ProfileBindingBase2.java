/*
 * Base binding that stores twelve views passed in by a subclass: eight TextViews, an edit
 * ImageButton, a UserAvatarView, a RecyclerView and a ProgressBar. The 0 passed to ViewDataBinding
 * means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.ui.util.UserAvatarView;

public abstract class ProfileBindingBase2 extends ViewDataBinding {

    public final UserAvatarView avatarView;

    public final TextView detailText;

    public final TextView emptyText;

    public final TextView errorText;

    public final ImageButton editButton;

    public final TextView footerText;

    public final RecyclerView itemsRecycler;

    public final TextView labelText;

    public final ProgressBar loadingBar;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * A subclass must pass views in this parameter order, from title text through error text,
     * which differs from the order the fields are declared.
     */
    public ProfileBindingBase2(Object _bindingComponent, View _root,
            TextView titleText, TextView subtitleText, TextView labelText, TextView valueText,
            TextView detailText, TextView footerText, ImageButton editButton,
            UserAvatarView avatarView, RecyclerView itemsRecycler, TextView emptyText,
            ProgressBar loadingBar, TextView errorText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.editButton = editButton;
        this.avatarView = avatarView;
        this.itemsRecycler = itemsRecycler;
        this.emptyText = emptyText;
        this.loadingBar = loadingBar;
        this.errorText = errorText;
    }
}
