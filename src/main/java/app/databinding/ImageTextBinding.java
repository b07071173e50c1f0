/*
 * Abstract base that holds an image view and a text view; each subclass must implement
 * executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    /**
     * The component comes last here, unlike in the sibling bases, but it is still passed first to
     * the super constructor.
     */
    public ImageTextBinding(View view, ImageView imageView, TextView textView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void executeBindings();
}
