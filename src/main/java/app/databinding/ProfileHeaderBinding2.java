/*
 * Holds a custom avatar view, two buttons and two text views for a header layout. Subclasses pass
 * the views in, and no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.util.UserAvatarView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final UserAvatarView avatar;
    public final AppCompatTextView emailText;
    public final AppCompatTextView nameText;
    public final AppCompatButton secondaryButton;

    /**
     * Parameter order (avatar, action button, secondary button, name, email) is the order
     * subclasses must follow; the two buttons share a type, so swapping them still compiles.
     */
    public ProfileHeaderBinding2(Object _bindingComponent, View _root,
            UserAvatarView avatar, AppCompatButton actionButton, AppCompatButton secondaryButton,
            AppCompatTextView nameText, AppCompatTextView emailText) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.nameText = nameText;
        this.emailText = emailText;
    }
}
