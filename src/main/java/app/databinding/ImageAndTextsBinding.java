/*
 * Base for a layout with an icon plus title and subtitle text views, all AppCompat widgets stored
 * once by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageAndTextsBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    /**
     * title and subtitle share a type, so only callers keep their order right.
     */
    public ImageAndTextsBinding(Object bindingComponent, View view, AppCompatImageView icon,
                                AppCompatTextView title, AppCompatTextView subtitle) {

        super(bindingComponent, view, 0);

        this.icon = icon;

        this.title = title;

        this.subtitle = subtitle;

    }

}
