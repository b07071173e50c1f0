/*
 * Holds two AppCompatButtons and a title TextView for a layout binding, and offers an inflate
 * helper that builds the binding from a layout resource with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ButtonsBindingBase extends ViewDataBinding {

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TextView titleText;

    public static final int defaultState = 0;

    public ButtonsBindingBase(Object _bindingComponent, View _root,
            AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText) {
        // The 0 is the count of observable fields, so ViewDataBinding tracks none for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    public static ButtonsBindingBase inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view
        // itself; the generic result is cast to this class at the call site.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_legal_popup, null, false, DataBindingUtil.getDefaultComponent());
    }
}
