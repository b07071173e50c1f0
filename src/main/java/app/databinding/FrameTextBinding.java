package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView textView;

    /**
     * The FrameLayout argument becomes container and the TextView becomes textView; keep this
     * order.
     */
    public FrameTextBinding(Object _bindingComponent, View _root
        , FrameLayout FrameLayout, TextView TextView
    ) {
        super(_bindingComponent, _root, 0);
        this.container = FrameLayout;
        this.textView = TextView;
    }
}
