/*
 * Abstract binding that holds one PhotoView, stored by the constructor with zero observed fields
 * registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {
    public final PhotoView photoView;

    public PhotoViewBinding(Object _bindingComponent, View _root
        , PhotoView photoView
    ) {
        super(_bindingComponent, _root, 0);
        this.photoView = photoView;
    }
}
