/*
 * Holds the single text view of a layout and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;

    public TextOnlyBinding(Object _bindingComponent, View _root,
            TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
