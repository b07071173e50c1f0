/*
 * Base binding holding three AppCompat buttons and a floating action button in final fields, with
 * zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ThreeButtonBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    /**
     * The action button is the last parameter although its field is declared first. Subclasses
     * must pass primary, secondary and tertiary, then action.
     */
    public ThreeButtonBinding(Object _bindingComponent, View _root, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, FloatingActionButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.actionButton = actionButton;
    }
}
