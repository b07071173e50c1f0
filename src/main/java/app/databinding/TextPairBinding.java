/*
 * Abstract binding for a plant card name plate item with two TextViews. inflate creates the
 * concrete binding for plant_card_name_plate_view_item through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class TextPairBinding extends ViewDataBinding {


	public final TextView firstText;
	public final TextView secondText;

	public TextPairBinding(final Object _bindingComponent, final View _root,
	                          final TextView firstText, final TextView secondText) {
		// Zero local fields means no observables are tracked.
		super(_bindingComponent, _root, 0);
		this.firstText = firstText;
		this.secondText = secondText;
	}

	/**
	 * Inflates the name plate item layout. When attachToRoot is false, the returned view still
	 * needs to be added by the caller.
	 */
	public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_name_plate_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
