/*
 * Binding base for a layout that shows a shaped avatar image with a title and a subtitle. The
 * constructor stores the views a subclass hands over, and inflate creates a binding from a layout
 * resource through the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class AvatarBindingBase extends ViewDataBinding {

    // views
    public final ShapeableImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public AvatarBindingBase(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, ShapeableImageView avatarImage) {
        // Zero local fields, so this binding observes no data.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
    }

    /**
     * inflateInternal takes its generic return type from this method, so the result comes back
     * typed as AvatarBindingBase.
     */
    public static AvatarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_diagnose_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
