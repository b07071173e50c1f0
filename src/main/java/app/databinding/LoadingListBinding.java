/*
 * Abstract base that holds a ProgressBar and a RecyclerView, with a helper that binds an already
 * inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView listView;

    public LoadingListBinding(Object bindingComponent, View view, ProgressBar progressBar, RecyclerView listView) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.listView = listView;
    }

    public static final int defaultValue = 0;

    /**
     * Binds the view as the fragment_species_card_dialog layout with the default component. The
     * cast throws ClassCastException if that layout's binding is not a LoadingListBinding.
     */
    public static LoadingListBinding bind(View view) {
        return (LoadingListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_species_card_dialog);
    }
}
