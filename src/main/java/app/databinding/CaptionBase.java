/*
 * Abstract binding that exposes a single caption text view, which a subclass passes in and the
 * final field keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBase extends ViewDataBinding {
    public final TextView captionText;

    public CaptionBase(Object bindings, View root, TextView captionText) {
        super(bindings, root, 0);
        this.captionText = captionText;
    }
}
