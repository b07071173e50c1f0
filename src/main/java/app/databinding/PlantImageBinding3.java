/*
 * An abstract binding that holds one image view and makes subclasses supply a bindData method. It
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PlantImageBinding3 extends ViewDataBinding {
    public final ImageView plantImage;

    public PlantImageBinding3(Object _bindingComponent, View _root,
            ImageView plantImage) {
        super(_bindingComponent, _root, 0);
        this.plantImage = plantImage;
    }

    public abstract void bindData();
}
