/*
 * Abstract binding for a row layout made of an icon and three text views, plus the option item the
 * row shows. Subclasses implement setViewState, and getViewState returns whatever mViewState
 * holds, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.editplant.callbacks.EditPlantViewItem;

public abstract class ActionRowBase extends ViewDataBinding {
    public final ImageView iconView;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView tertiaryValue;
    protected EditPlantViewItem.OptionValueViewItem mViewState;

    public EditPlantViewItem.OptionValueViewItem getViewState() {
        return mViewState;
    }

    public abstract void setViewState(EditPlantViewItem.OptionValueViewItem viewItem);

    public ActionRowBase(Object bindings, View root, AppCompatTextView primaryText, ImageView iconView, AppCompatTextView secondaryText, AppCompatTextView tertiaryValue) {
        // Zero local observable fields, so the library tracks no field changes for this binding.
        super(bindings, root, 0);
        this.primaryText = primaryText;
        this.iconView = iconView;
        this.secondaryText = secondaryText;
        this.tertiaryValue = tertiaryValue;
    }
}
