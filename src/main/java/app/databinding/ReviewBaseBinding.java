/*
 * Keeps the author, description and title text views plus a container view of a review layout,
 * registering no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewBaseBinding extends ViewDataBinding {
    public final TextView authorView;
    public final View containerView;
    public final TextView descriptionView;
    public final TextView titleView;

    /**
     * containerView is typed as a plain View, so any view class in that slot is accepted.
     */
    public ReviewBaseBinding(Object _bindingComponent, View _root, TextView authorView, View containerView, TextView descriptionView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.authorView = authorView;
        this.containerView = containerView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
