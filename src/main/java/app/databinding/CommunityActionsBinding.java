/*
 * Base for layouts with an ask button and a post button, keeping both as public final fields set
 * once by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityActionsBinding extends ViewDataBinding {

    public final AppCompatButton askButton;

    public final AppCompatButton postButton;

    public CommunityActionsBinding(Object bindingComponent, View view, AppCompatButton askButton,
                                   AppCompatButton postButton) {

        super(bindingComponent, view, 0);

        this.askButton = askButton;

        this.postButton = postButton;

    }

}
