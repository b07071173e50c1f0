/*
 * Abstract binding for a plant settings form. It holds fifteen views (a hero image, name and input
 * fields, labels, two groups, a switch and a progress bar) as final fields, and bind attaches an
 * existing view through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantSettingsBinding extends ViewDataBinding {


	public final ImageView heroImage;
	public final AppCompatEditText nameField;
	public final AppCompatTextView nameLabel;
	public final View dividerView;
	public final TextView emptyText;
	public final Group speciesGroup;
	public final AppCompatTextView speciesValue;
	public final Group lastWateredGroup;
	public final ProgressBar loadingBar;
	public final AppCompatTextView lastWateredValue;
	public final AppCompatEditText speciesInput;
	public final AppCompatTextView lastWateredLabel;
	public final SwitchCompat switchToggle;
	public final AppCompatEditText wateredInput;
	public final AppCompatTextView wateredLabel;

	public PlantSettingsBinding(final Object _bindingComponent, final View _root,
	                               final ImageView heroImage, final AppCompatEditText nameField, final AppCompatTextView nameLabel, final View dividerView, final TextView emptyText, final Group speciesGroup, final AppCompatTextView speciesValue, final Group lastWateredGroup, final ProgressBar loadingBar, final AppCompatTextView lastWateredValue, final AppCompatEditText speciesInput, final AppCompatTextView lastWateredLabel, final SwitchCompat switchToggle, final AppCompatEditText wateredInput, final AppCompatTextView wateredLabel) {
		// NO_FLAGS means zero observable fields are tracked by ViewDataBinding.
		super(_bindingComponent, _root, NO_FLAGS);
		this.heroImage = heroImage;
		this.nameField = nameField;
		this.nameLabel = nameLabel;
		this.dividerView = dividerView;
		this.emptyText = emptyText;
		this.speciesGroup = speciesGroup;
		this.speciesValue = speciesValue;
		this.lastWateredGroup = lastWateredGroup;
		this.loadingBar = loadingBar;
		this.lastWateredValue = lastWateredValue;
		this.speciesInput = speciesInput;
		this.lastWateredLabel = lastWateredLabel;
		this.switchToggle = switchToggle;
		this.wateredInput = wateredInput;
		this.wateredLabel = wateredLabel;
	}

	/**
	 * This is a compile-time constant, so the constructor above can use it before its declaration
	 * and gets 0.
	 */
	public static final int NO_FLAGS = 0;

	/**
	 * Resolves the binding for a view inflated from the fragment_edit_profile layout. The cast
	 * assumes the binding mapper returns a PlantSettingsBinding for that layout id, and it throws
	 * ClassCastException otherwise.
	 */
	public static PlantSettingsBinding bind(View view) {
		return (PlantSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_profile);
	}
}
