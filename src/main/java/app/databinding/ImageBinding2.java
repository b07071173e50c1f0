package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single image view.
 */
public abstract class ImageBinding2 extends ViewDataBinding {


	public final ImageView imageView;

	public ImageBinding2(final Object _bindingComponent, final View _root,
	                        final ImageView imageView) {
		// Zero observable local fields.
		super(_bindingComponent, _root, 0);
		this.imageView = imageView;
	}
}
