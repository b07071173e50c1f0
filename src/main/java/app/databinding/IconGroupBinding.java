/*
 * Base binding for a layout with three icons and a Group, held in final fields. Its factory
 * inflates the user_avatar_view layout with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class IconGroupBinding extends ViewDataBinding {

    public static final int EMPTY_STATE = 0;

    @NonNull
    public final AppCompatImageView primaryIcon;

    @NonNull
    public final Group iconGroup;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final AppCompatImageView tertiaryIcon;

    /**
     * Passes 0 observable fields to the superclass. In the parameter list iconGroup comes second,
     * which differs from the field order.
     */
    public IconGroupBinding(Object _bindingComponent, View _root, AppCompatImageView primaryIcon, Group iconGroup, AppCompatImageView secondaryIcon, AppCompatImageView tertiaryIcon) {
        super(_bindingComponent, _root, 0);
        this.primaryIcon = primaryIcon;
        this.iconGroup = iconGroup;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
    }

    /**
     * inflateInternal returns the binding the library creates for user_avatar_view. Assigning it
     * to IconGroupBinding throws ClassCastException if that binding is of another type.
     */
    public static IconGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_avatar_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
