/*
 * Holds final references to the views of a section layout (two dividers, four text views and two
 * constraint groups), which subclasses pass in through the constructor. The static inflate call
 * builds an instance from a layout resource through the data binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class CardSectionBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Group actionGroup;
    public final Group contentGroup;
    public final View footerDivider;
    public final View sectionDivider;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public CardSectionBinding(Object _bindingComponent, View _root,
            View sectionDivider, TextView titleText, TextView subtitleText,
            TextView valueText, TextView statusText, View footerDivider,
            Group contentGroup, Group actionGroup) {
        // Passing zero as the local field count means this binding registers no observable fields
        // with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.sectionDivider = sectionDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerDivider = footerDivider;
        this.contentGroup = contentGroup;
        this.actionGroup = actionGroup;
    }

    public static CardSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. The return type is
        // inferred, so the binding built for that layout must be an instance of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.date_bubble_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
