/*
 * Abstract binding with no view fields, whose constructor takes the root before the binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
