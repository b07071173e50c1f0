package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledListBinding extends ViewDataBinding {
    /**
     * Assigns the final fields declared below; Java allows the declaration after the constructor.
     */
    public TitledListBinding(Object bindingComponent, View view, TextView titleView, RecyclerView itemsView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.itemsView = itemsView;
    }

    public static final int defaultValue = 0;

    public final TextView titleView;
    public final RecyclerView itemsView;
}
