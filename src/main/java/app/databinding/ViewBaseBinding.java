/*
 * Abstract base with no view fields that passes the component and root view to ViewDataBinding
 * with zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    public ViewBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
