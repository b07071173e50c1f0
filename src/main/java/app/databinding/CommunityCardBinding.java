/*
 * Abstract binding that exposes nine views of a card layout, among them a call-to-action text,
 * labels, three member avatars and a ConstraintLayout Group. A generated subclass finds these
 * views in the inflated tree and passes them to the constructor, and callers obtain an instance
 * through the inflate factory.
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

public abstract class CommunityCardBinding extends ViewDataBinding {

    public final TextView askPostCta;

    public final TextView cardLabel;

    /**
     * Typed as a plain View, so callers get no widget-specific methods from it without a cast.
     */
    public final View containerView;

    public final TextView communityLabel;

    public final AppCompatImageView memberAvatar1;

    public final AppCompatImageView memberAvatar2;

    public final AppCompatImageView memberAvatar3;

    public final TextView memberText;

    /**
     * A Group shows or hides all the views it references together, so changing its visibility
     * affects every member at once.
     */
    public final Group speciesWrapper;

    public CommunityCardBinding(Object _bindingComponent, View _root,
        TextView askPostCta, TextView cardLabel, View containerView, TextView communityLabel,
        AppCompatImageView memberAvatar1, AppCompatImageView memberAvatar2,
        AppCompatImageView memberAvatar3, TextView memberText, Group speciesWrapper) {
        // The third argument 0 tells the base class that this binding observes no local fields, so
        // no change listeners are registered for it.
        super(_bindingComponent, _root, 0);
        this.askPostCta = askPostCta;
        this.cardLabel = cardLabel;
        this.containerView = containerView;
        this.communityLabel = communityLabel;
        this.memberAvatar1 = memberAvatar1;
        this.memberAvatar2 = memberAvatar2;
        this.memberAvatar3 = memberAvatar3;
        this.memberText = memberText;
        this.speciesWrapper = speciesWrapper;
    }

    public static CommunityCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_community_posts_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
