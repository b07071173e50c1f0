/*
 * Holds the views of a choice section: three buttons, each with its own progress bar, plus a value
 * text and an icon. Subclasses pass the views in; the constructor only stores them and registers
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class GoalSelectionBinding extends ViewDataBinding {
    public final AppCompatButton balancedButton;
    public final ProgressBar balancedButtonLoading;
    public final AppCompatButton easeButton;
    public final ProgressBar easeButtonLoading;
    public final TextView goalValueText;
    public final AppCompatButton growthButton;
    public final ProgressBar growthButtonLoading;
    public final ImageView icon;

    /**
     * Parameters are in alphabetical order by field name, and subclasses must pass views in that
     * order. Swapping two arguments of the same type still compiles but swaps the fields, for
     * example easeButton with balancedButton.
     */
    public GoalSelectionBinding(Object _bindingComponent, View _root,
            AppCompatButton balancedButton, ProgressBar balancedButtonLoading,
            AppCompatButton easeButton, ProgressBar easeButtonLoading, TextView goalValueText,
            AppCompatButton growthButton, ProgressBar growthButtonLoading, ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.balancedButton = balancedButton;
        this.balancedButtonLoading = balancedButtonLoading;
        this.easeButton = easeButton;
        this.easeButtonLoading = easeButtonLoading;
        this.goalValueText = goalValueText;
        this.growthButton = growthButton;
        this.growthButtonLoading = growthButtonLoading;
        this.icon = icon;
    }
}
