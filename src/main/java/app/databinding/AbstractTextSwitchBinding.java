/*
 * Data-binding base class that gives subclasses a label text view and a toggle switch, and tracks
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextSwitchBinding extends ViewDataBinding {

	public AbstractTextSwitchBinding(Object component, View root, TextView label, SwitchCompat toggle) {
		super(component, root, 0);
		this.label = label;
		this.toggle = toggle;
	}

	public final TextView label;
	public final SwitchCompat toggle;
}
