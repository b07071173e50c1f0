/*
 * Abstract binding for the reminder frequency fragment layout. It holds a title text and two
 * number pickers, one for the unit and one for the value, as final fields, and inflate builds the
 * concrete binding with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ReminderFrequencyBinding extends ViewDataBinding {


	public final TextView frequencyTitle;
	public final NumberPicker unitPicker;
	public final NumberPicker valuePicker;

	public ReminderFrequencyBinding(final Object _bindingComponent, final View _root,
	                                   final TextView frequencyTitle, final NumberPicker unitPicker,
	                                   final NumberPicker valuePicker) {
		// NO_FLAGS gives a local field count of 0, so nothing is observed.
		super(_bindingComponent, _root, NO_FLAGS);
		this.frequencyTitle = frequencyTitle;
		this.unitPicker = unitPicker;
		this.valuePicker = valuePicker;
	}

	/**
	 * This is a compile-time constant, which is why the constructor can reference it before its
	 * declaration.
	 */
	public static final int NO_FLAGS = 0;

	/**
	 * Inflates fragment_reminder_frequency. When attachToRoot is true, the inflated view is added
	 * to root.
	 */
	public static ReminderFrequencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reminder_frequency, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
