/*
 * Data-binding base class that holds a primary and a secondary text view for subclasses. Its
 * static helper inflates the species scan metadata item layout through the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class AbstractTextBinding extends ViewDataBinding {

	public AbstractTextBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
		// The zero passed on is the count of observable local fields, so none are tracked.
		super(component, root, 0);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public final TextView primaryText;
	public final TextView secondaryText;

	public static AbstractTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.species_scan_metadata_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
