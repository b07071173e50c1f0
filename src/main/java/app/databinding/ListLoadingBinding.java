/*
 * Base binding for a community feed layout that exposes an image, a loading spinner, a frame, a
 * ConstraintLayout, a RecyclerView and its SwipeRefreshLayout. bind() attaches a binding to an
 * already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ListLoadingBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ImageView image;

    public final ProgressBar loading;

    public final FrameLayout frame;

    public final ConstraintLayout root;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout swipeRefresh;

    public ListLoadingBinding(Object bindingComponent, View view, ImageView image,
                              ProgressBar loading, FrameLayout frame, ConstraintLayout root,
                              RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {

        // No observable fields are tracked.
        super(bindingComponent, view, 0);

        this.image = image;

        this.loading = loading;

        this.frame = frame;

        this.root = root;

        this.recycler = recycler;

        this.swipeRefresh = swipeRefresh;

    }

    /**
     * Asks the library for the binding of view as a fragment_community_feed layout and casts the
     * result to this type, so view must come from that layout.
     */
    public static ListLoadingBinding bind(View view) {
        return (ListLoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_community_feed);
    }
}
