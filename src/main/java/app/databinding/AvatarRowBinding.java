/*
 * Keeps four views of an avatar row, a DateBubbleView among them, as final fields set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding {
    public final android.widget.ImageView avatarImage;
    public final greg.io.care_app_android.ui.util.DateBubbleView dateBubble;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;

    public AvatarRowBinding(View _root
        , android.widget.ImageView avatarImage
        , android.widget.ImageView iconImage
        , android.widget.TextView nameText
        , greg.io.care_app_android.ui.util.DateBubbleView dateBubble
        , Object _bindingComponent
    ) {
        // Here the component is the last parameter, yet it goes first to ViewDataBinding, with
        // zero observed fields.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.dateBubble = dateBubble;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
