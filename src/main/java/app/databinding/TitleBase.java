/*
 * Abstract binding whose only view is a title text, supplied by a subclass and held in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBase extends ViewDataBinding {
    public final TextView titleText;

    public TitleBase(Object bindings, View root, TextView titleText) {
        super(bindings, root, 0);
        this.titleText = titleText;
    }
}
