package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBase extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * titleText and subtitleText share a type, so swapping them compiles unnoticed. rootLayout is
     * passed separately from root.
     */
    public InfoCardBase(Object bindings, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconView) {
        super(bindings, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
}
