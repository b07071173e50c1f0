/*
 * Abstract ViewDataBinding that keeps an icon button and an action button from one layout; a
 * subclass supplies the views through the constructor, and inflate builds a binding from a layout
 * resource using the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ActionBarBindingBase extends ViewDataBinding {

    // views
    public final AppCompatButton actionButton;
    public final ImageButton iconButton;

    public ActionBarBindingBase(Object _bindingComponent, View _root, ImageButton iconButton, AppCompatButton actionButton) {
        // The 0 is the local field count, so this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.iconButton = iconButton;
        this.actionButton = actionButton;
    }

    public static ActionBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.species_card_dialog_empty_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
