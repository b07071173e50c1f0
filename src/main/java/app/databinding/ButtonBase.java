/*
 * Abstract binding that exposes one button view, which a subclass hands in and which cannot change
 * after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBase extends ViewDataBinding {
    public final AppCompatButton button;

    public ButtonBase(Object bindings, View root, AppCompatButton button) {
        super(bindings, root, 0);
        this.button = button;
    }
}
