/*
 * Holds an icon, a badge image and two text labels for a plant image layout, passing zero observed
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlantImageBaseBinding extends ViewDataBinding {
    public final AppCompatImageView badgeView;
    public final ImageView iconView;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;

    /**
     * Unlike the other bases here, this constructor takes the root first and the binding component
     * last, so subclasses must pass arguments in that order.
     */
    public PlantImageBaseBinding(View _root, ImageView iconView, AppCompatImageView badgeView, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
