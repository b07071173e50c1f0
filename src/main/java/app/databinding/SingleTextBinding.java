/*
 * Abstract binding holding one text view, which subclasses pass to the constructor; zero observed
 * fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView textView;

    public SingleTextBinding(Object _bindingComponent, View _root
        , TextView TextView
    ) {
        super(_bindingComponent, _root, 0);
        this.textView = TextView;
    }
}
