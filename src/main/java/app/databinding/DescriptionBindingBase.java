/*
 * Abstract binding base that holds the description TextView of ScansAdapter's description rows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of layout pv_capture_description_view_item. */
public abstract class DescriptionBindingBase extends ViewDataBinding {
    public final android.widget.TextView description;

    public DescriptionBindingBase(Object _bindingComponent, View _root, android.widget.TextView description) {
        // The 0 tells ViewDataBinding that the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.description = description;
    }
}
