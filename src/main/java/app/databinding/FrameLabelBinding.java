/*
 * Holds a frame container and a label for a small item layout; inflate builds an instance of this
 * type from its layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class FrameLabelBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView label;

    public FrameLabelBinding(Object _bindingComponent, View _root,
            FrameLayout container, TextView label) {
        // The zero local field count means this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }

    public static FrameLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Whether the new view is added to root depends on attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_sunshine_details_paywall_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
