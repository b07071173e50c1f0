/*
 * Base binding with no view fields; it passes a field count of 0, so nothing observable is
 * tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DateBindingBase extends ViewDataBinding {
    public DateBindingBase(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
