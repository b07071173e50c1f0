/*
 * Abstract binding for a permission dialog holding a close image button and two buttons, a call to
 * action and a skip; the constructor keeps them in final fields with zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {
    public final ImageButton close;
    public final AppCompatButton ctaButton;
    public final AppCompatButton skipButton;

    public PermissionDialogBinding(Object _bindingComponent, View _root
        , ImageButton close, AppCompatButton ctaButton, AppCompatButton skipButton
    ) {
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.ctaButton = ctaButton;
        this.skipButton = skipButton;
    }
}
