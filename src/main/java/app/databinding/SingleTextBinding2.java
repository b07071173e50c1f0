/*
 * Abstract binding holding one TextView, set once in the constructor. No inflate factory is
 * declared, so a subclass supplies the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView messageText;

    public SingleTextBinding2(Object _bindingComponent, View _root,
        TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
    }
}
