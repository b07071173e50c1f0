/*
 * Abstract binding for a species selection screen with a search view, a recycler view and a
 * progress bar, created through the static inflate.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class SearchListBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * The fields are final and set only here; subclasses supply the views in the order progress
     * bar, recycler, search view.
     */
    public SearchListBase(Object bindings, View root, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView) {
        super(bindings, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public static SearchListBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_species_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
