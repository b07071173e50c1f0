package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon button layout with a progress bar.
 */
public abstract class ImageButtonBinding extends ViewDataBinding {


	public final AppCompatImageView iconImage;
	public final ProgressBar loadingBar;
	public final ImageButton iconButton;

	public ImageButtonBinding(final Object _bindingComponent, final View _root,
	                             final AppCompatImageView iconImage, final ProgressBar loadingBar,
	                             final ImageButton iconButton) {
		// 0 is the observable local field count: nothing is watched.
		super(_bindingComponent, _root, 0);
		// Fields are final, so the views cannot be replaced after construction.
		this.iconImage = iconImage;
		this.loadingBar = loadingBar;
		this.iconButton = iconButton;
	}
}
