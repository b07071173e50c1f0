/*
 * Abstract binding with no view fields. Its constructor takes the root view before the binding
 * component and forwards both with no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainDataBinding extends ViewDataBinding {


	public PlainDataBinding(final View _root, final Object _bindingComponent) {
		super(_bindingComponent, _root, 0);
	}
}
