/*
 * Abstract binding for a scan result layout holding title, action and close icons, badge, subtitle
 * and body texts, and primary and secondary buttons, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding{

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView titleIcon;
    /**
     * Here subtitleText comes before secondaryButton, unlike the field order. An AppCompatButton
     * is also a TextView, so the compiler does not catch a button passed to the subtitleText
     * parameter.
     */
    public ScanResultBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView actionIcon,
                                TextView badgeText,
                                TextView bodyText, AppCompatImageView closeIcon, AppCompatButton primaryButton,
                                TextView subtitleText, AppCompatButton secondaryButton,
                                AppCompatImageView titleIcon) {
        super(_bindingComponent, _root, 0);
        this.actionIcon = actionIcon;
        this.badgeText = badgeText;
        this.bodyText = bodyText;
        this.closeIcon = closeIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleIcon = titleIcon;
    }
}
