/*
 * Abstract binding that holds four views of one layout as public final fields: a button, two image
 * views and a text label. Subclasses fill the fields once in the constructor, and callers then
 * read them directly without view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding extends ViewDataBinding {


	public final AppCompatButton primaryButton;
	public final AppCompatImageView imageView;
	public final ImageView iconView;
	public final AppCompatTextView labelText;

	public CardActionBinding(final Object _bindingComponent, final View _root,
	                            final AppCompatButton primaryButton, final AppCompatImageView imageView,
	                            final ImageView iconView, final AppCompatTextView labelText) {
		// Zero is the local field count given to ViewDataBinding, so no observable fields are
		// tracked.
		super(_bindingComponent, _root, 0);
		this.primaryButton = primaryButton;
		this.imageView = imageView;
		this.iconView = iconView;
		this.labelText = labelText;
	}
}
