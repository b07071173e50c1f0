/*
 * Holds eighteen view references for a post detail layout as final fields. They include an avatar
 * of the app's UserAvatarView type, four image views, and text views for counts, dates, names and
 * labels. Zero observed fields are registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.util.UserAvatarView;

public abstract class PostDetailBaseBinding extends ViewDataBinding {
    public final TextView actionLabelView;
    public final UserAvatarView avatarView;
    public final AppCompatTextView actionTextView;
    public final AppCompatTextView badgeView;
    public final TextView bodyView;
    public final TextView commentsView;
    public final TextView dateView;
    public final TextView footerView;
    public final TextView handleView;
    public final AppCompatImageView firstIconView;
    public final TextView labelView;
    public final TextView likesView;
    public final AppCompatTextView timeView;
    public final AppCompatImageView secondIconView;
    public final AppCompatImageView thirdIconView;
    public final AppCompatImageView fourthIconView;
    public final AppCompatTextView sharesView;
    public final TextView usernameView;

    /**
     * All eighteen views are positional, and many neighbours share the TextView type. Swapping two
     * of them, such as likesView and commentsView, compiles and silently binds the wrong view.
     */
    public PostDetailBaseBinding(Object _bindingComponent, View _root, TextView actionLabelView, UserAvatarView avatarView, AppCompatTextView actionTextView, AppCompatTextView badgeView, TextView bodyView, TextView commentsView, TextView dateView, TextView footerView, TextView handleView, AppCompatImageView firstIconView, TextView labelView, TextView likesView, AppCompatTextView timeView, AppCompatImageView secondIconView, AppCompatImageView thirdIconView, AppCompatImageView fourthIconView, AppCompatTextView sharesView, TextView usernameView) {
        // A local field count of zero makes ViewDataBinding allocate no field listeners.
        super(_bindingComponent, _root, 0);
        // Assignments take each argument as given, with no null check, so a view missing from the
        // layout leaves its field null.
        this.actionLabelView = actionLabelView;
        this.avatarView = avatarView;
        this.actionTextView = actionTextView;
        this.badgeView = badgeView;
        this.bodyView = bodyView;
        this.commentsView = commentsView;
        this.dateView = dateView;
        this.footerView = footerView;
        this.handleView = handleView;
        this.firstIconView = firstIconView;
        this.labelView = labelView;
        this.likesView = likesView;
        this.timeView = timeView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.sharesView = sharesView;
        this.usernameView = usernameView;
    }
}
