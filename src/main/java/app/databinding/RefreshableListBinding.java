/*
 * Holds the views of a list screen: four icons, an empty-state container, a recycler inside a
 * swipe-to-refresh layout, and title and subtitle texts. Subclasses pass them in; the constructor
 * only stores them and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ImageView closeIcon;
    public final FrameLayout emptyContainer;
    public final ImageView filterIcon;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Title comes before subtitle here, though the fields are declared the other way round. Four
     * parameters are ImageView, so subclasses must keep this exact order.
     */
    public RefreshableListBinding(Object _bindingComponent, View _root,
            ImageView backIcon, ImageView shareIcon, ImageView closeIcon, FrameLayout emptyContainer,
            ImageView filterIcon, RecyclerView recycler, SwipeRefreshLayout swipeRefresh,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.emptyContainer = emptyContainer;
        this.filterIcon = filterIcon;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
