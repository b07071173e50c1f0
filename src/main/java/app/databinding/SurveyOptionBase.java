/*
 * Abstract binding for one survey option row: a container view, an icon, a label and a checkmark
 * image, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SurveyOptionBase extends ViewDataBinding {
    public final ImageView checkmark;
    public final ImageView icon;
    public final TextView label;
    public final View surveyOptions;

    /**
     * The container is the last parameter.
     */
    public SurveyOptionBase(Object bindings, View root, ImageView checkmark, ImageView icon, TextView label, View surveyOptions) {
        super(bindings, root, 0);
        this.checkmark = checkmark;
        this.icon = icon;
        this.label = label;
        this.surveyOptions = surveyOptions;
    }
}
