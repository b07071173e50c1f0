/*
 * Abstract binding for a frame container and a text view, built from the hydration paywall card
 * item layout by inflate through the default binding component.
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

public abstract class FrameTextBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView textView;

    public FrameTextBinding(Object _bindingComponent, View _root
        , FrameLayout FrameLayout, TextView TextView
    ) {
        super(_bindingComponent, _root, 0);
        this.container = FrameLayout;
        this.textView = TextView;
    }

    public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Giving root lets the inflated layout take its layout params from that parent even when
        // attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_hydration_paywall_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
