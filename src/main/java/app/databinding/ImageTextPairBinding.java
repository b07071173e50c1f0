package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon with a title and a subtitle.
 */
public abstract class ImageTextPairBinding extends ViewDataBinding {


	public final ImageView iconImage;
	public final TextView titleText;
	public final TextView subtitleText;

	/**
	 * The title comes before the subtitle. Both are TextViews, so swapping them compiles without
	 * error.
	 */
	public ImageTextPairBinding(final Object _bindingComponent, final View _root,
	                               final ImageView iconImage, final TextView titleText, final TextView subtitleText) {
		// Zero observable local fields.
		super(_bindingComponent, _root, 0);
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
