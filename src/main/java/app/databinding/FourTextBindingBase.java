/*
 * Base binding that stores four TextViews handed in by a subclass, in the parameter order first,
 * second, third, fourth, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBindingBase extends ViewDataBinding {

    public final TextView fourthText;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public FourTextBindingBase(Object _bindingComponent, View _root,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
