/*
 * Base binding for a section made of a title and a RecyclerView. Its factory inflates the
 * plant_card_taxonomy layout using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    public RecyclerSectionBinding(Object _bindingComponent, View _root, RecyclerView recycler, TextView title) {
        super(_bindingComponent, _root, 0);
        this.recycler = recycler;
        this.title = title;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. The result is cast to
     * RecyclerSectionBinding and throws ClassCastException if the layout yields another binding
     * type.
     */
    public static RecyclerSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_taxonomy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
