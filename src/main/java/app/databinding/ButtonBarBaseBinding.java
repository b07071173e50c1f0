/*
 * Holds five button references for a button-bar layout and passes the root and binding component
 * to ViewDataBinding with zero observed fields; subclasses look up the buttons and hand them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final AppCompatButton deleteButton;
    public final AppCompatButton editButton;
    public final AppCompatButton reportButton;
    public final AppCompatButton shareButton;
    public final AppCompatButton unpinButton;

    /**
     * Arguments are positional and all share one type, so swapping two buttons still compiles but
     * wires the wrong view to the field.
     */
    public ButtonBarBaseBinding(Object _bindingComponent, View _root, AppCompatButton deleteButton, AppCompatButton editButton, AppCompatButton reportButton, AppCompatButton shareButton, AppCompatButton unpinButton) {
        super(_bindingComponent, _root, 0);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
        this.unpinButton = unpinButton;
    }
}
