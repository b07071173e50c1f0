/*
 * Abstract binding for a row with a checkbox and a text view; subclasses pass both found views to
 * the constructor, which stores them and registers zero observed fields with the base.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public final CheckBox checkbox;
    public final TextView textView;

    public CheckBoxRowBinding(Object _bindingComponent, View _root
        , CheckBox checkBox, TextView TextView
    ) {
        super(_bindingComponent, _root, 0);
        this.checkbox = checkBox;
        this.textView = TextView;
    }
}
