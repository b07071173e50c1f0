package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

	public AbstractTextBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
		// Zero observable local fields, so no observed variables are tracked here.
		super(component, root, 0);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public final TextView primaryText;
	public final TextView secondaryText;
}
