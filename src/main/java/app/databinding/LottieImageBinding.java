/*
 * Base binding holding a Lottie animation view, an ImageView and a ShapeableImageView in final
 * fields, with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LottieImageBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ShapeableImageView shapeImage;

    /**
     * The parameter order is image, animation, shapeImage, unlike the field declaration order, so
     * subclasses must pass the views in this order.
     */
    public LottieImageBinding(Object _bindingComponent, View _root, ImageView image, LottieAnimationView animation, ShapeableImageView shapeImage) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.animation = animation;
        this.shapeImage = shapeImage;
    }
}
