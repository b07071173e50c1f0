/*
 * Abstract binding base that holds an icon image plus label and value texts for a row layout, and
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding{

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    /**
     * Takes the root first and the binding component last, then passes them to the base in the
     * reverse order, which is what the base expects.
     */
    public InfoRowBinding(View _root, ImageView iconImage, TextView labelText, TextView valueText,
                             Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }
}
