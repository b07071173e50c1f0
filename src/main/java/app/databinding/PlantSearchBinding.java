/*
 * Holds the views of a plant search screen, a search field, a result list, a loading bar, an
 * empty-state image and a content Group, and binds them from an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantSearchBinding extends ViewDataBinding {
    /**
     * Set to 0 once in the static initializer below; being final, it cannot change afterwards.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final android.widget.ImageView emptyImage;
    public final android.widget.ProgressBar loadingBar;
    public final androidx.recyclerview.widget.RecyclerView resultsRecycler;
    public final androidx.appcompat.widget.SearchView searchView;

    static {
        DEFAULT_VALUE = 0;
    }

    public PlantSearchBinding(Object _bindingComponent, View _root
        , android.widget.ImageView emptyImage
        , androidx.constraintlayout.widget.Group contentGroup
        , android.widget.ProgressBar loadingBar
        , androidx.recyclerview.widget.RecyclerView resultsRecycler
        , androidx.appcompat.widget.SearchView searchView
    ) {
        super(_bindingComponent, _root, 0);
        this.emptyImage = emptyImage;
        this.contentGroup = contentGroup;
        this.loadingBar = loadingBar;
        this.resultsRecycler = resultsRecycler;
        this.searchView = searchView;
    }

    /**
     * Looks up the binding for an existing view of R.layout.fragment_set_city through the default
     * component. The cast throws ClassCastException if the binding found is not a
     * PlantSearchBinding.
     */
    public static PlantSearchBinding bind(View view) {
        return (PlantSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_set_city);
    }
}
