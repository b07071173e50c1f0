/*
 * Holds twelve views of one layout, among them a post RecyclerView, a ProgressBar, a divider View,
 * a UserAvatarView, and counter and time text views. No inflate factory is declared, so instances
 * come only from a subclass that finds these views and passes them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.ui.util.UserAvatarView;

public abstract class PostDetailBinding extends ViewDataBinding {

    public final TextView titleText;

    public final View dividerView;

    public final TextView subtitleText;

    public final ProgressBar progressBar;

    public final TextView countText;

    public final RecyclerView postList;

    public final TextView likesText;

    public final TextView commentsText;

    public final TextView sharesText;

    public final TextView viewsText;

    public final TextView timeText;

    public final UserAvatarView avatarView;

    /**
     * Five TextView parameters (likes, comments, shares, views, time) come in a row, so the
     * compiler cannot catch a subclass passing them in the wrong order.
     */
    public PostDetailBinding(Object _bindingComponent, View _root,
        TextView titleText, View dividerView, TextView subtitleText, ProgressBar progressBar,
        TextView countText, RecyclerView postList, TextView likesText, TextView commentsText,
        TextView sharesText, TextView viewsText, TextView timeText, UserAvatarView avatarView) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.countText = countText;
        this.postList = postList;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.sharesText = sharesText;
        this.viewsText = viewsText;
        this.timeText = timeText;
        this.avatarView = avatarView;
    }
}
