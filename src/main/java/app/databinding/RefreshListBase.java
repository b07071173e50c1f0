/*
 * Abstract binding for a gallery screen with a progress bar, a recycler view and a
 * swipe-to-refresh container. inflate builds the concrete binding from that screen's layout and
 * lets the caller choose the parent and whether to attach.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RefreshListBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshListBase(Object bindings, View root, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindings, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static RefreshListBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers do not have to pass one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
