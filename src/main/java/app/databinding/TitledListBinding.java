/*
 * Abstract base that exposes a title TextView and a RecyclerView, with a factory that inflates the
 * plant count survey layout through the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class TitledListBinding extends ViewDataBinding {
    /**
     * The final fields can be assigned here even though they are declared below, because Java only
     * requires each final field to be set once per constructor.
     */
    public TitledListBinding(Object bindingComponent, View view, TextView titleView, RecyclerView itemsView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.itemsView = itemsView;
    }

    public static final int defaultValue = 0;

    public final TextView titleView;
    public final RecyclerView itemsView;

    /**
     * Returns the binding that inflateInternal builds for the layout, typed as this class;
     * attachToRoot decides whether the view is added to root.
     */
    public static TitledListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_count_survey, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
