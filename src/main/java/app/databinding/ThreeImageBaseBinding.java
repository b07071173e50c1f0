/*
 * Holds three image views and a text label of one layout as final fields and registers no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBaseBinding extends ViewDataBinding {
    public final TextView label;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;

    /**
     * The label is the last parameter but is assigned first; the assignment order has no effect.
     */
    public ThreeImageBaseBinding(Object _bindingComponent, View _root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
