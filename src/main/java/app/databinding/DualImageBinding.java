/*
 * Keeps the left and right ImageView of a two-image layout as final fields; the zero passed to
 * ViewDataBinding means no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView rightImage;

    public DualImageBinding(Object _bindingComponent, View _root
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
    ) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
