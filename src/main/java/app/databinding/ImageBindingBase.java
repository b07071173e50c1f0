/*
 * Base binding that stores one ImageView given by a subclass and tracks no observable fields,
 * since its field count is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBindingBase(Object _bindingComponent, View _root,
            ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
