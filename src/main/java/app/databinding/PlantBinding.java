/*
 * Abstract binding base for the ask-expert care item; it keeps the one TextView its subclass
 * passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of layout care_details_ask_expert_view_item. */
public abstract class PlantBinding extends ViewDataBinding {
    public final android.widget.TextView textView;

    public PlantBinding(Object _bindingComponent, View _root, android.widget.TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
