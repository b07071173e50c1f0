/*
 * Abstract binding that exposes a single TextView as a final field and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {


	public final TextView textView;

	public TextBinding(final Object _bindingComponent, final View _root,
	                      final TextView textView) {
		super(_bindingComponent, _root, 0);
		this.textView = textView;
	}
}
