/*
 * Abstract binding base with no views and no observable fields, taking the root before the binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetBinding extends ViewDataBinding{

    public WidgetBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
