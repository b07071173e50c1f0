/*
 * Base binding that keeps a TextView label and a SwitchCompat toggle in final fields and passes
 * zero observable fields to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * Subclasses pass the label before the toggle.
     */
    public SwitchRowBinding(Object _bindingComponent, View _root, TextView label, SwitchCompat toggle) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.toggle = toggle;
    }
}
