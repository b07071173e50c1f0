/*
 * Base for a layout that exposes a single ImageView, set once by the subclass constructor, and
 * tracks no observable data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageOnlyBinding(Object bindingComponent, View view, ImageView image) {

        super(bindingComponent, view, 0);

        this.image = image;

    }

}
