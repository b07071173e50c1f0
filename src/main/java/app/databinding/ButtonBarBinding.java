/*
 * Holds the three AppCompatButton views of one inflated layout in final fields that the
 * constructor sets once. The static factory inflates that layout with no parent and returns
 * whatever binding the data binding runtime builds for it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public static final int DEFAULT_SIZE = 0;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton tertiaryButton;

    public ButtonBarBinding(Object _bindingComponent, View _root,
        AppCompatButton primaryButton, AppCompatButton secondaryButton,
        AppCompatButton tertiaryButton) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * A null parent with attach set to false means the returned root has no parent, so the caller
     * must add it to a view hierarchy itself.
     */
    public static ButtonBarBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_bottom_sheet_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
