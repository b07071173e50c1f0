/*
 * Exposes a progress bar and a RecyclerView. A static inflate for the fragment_notifications
 * layout returns the binding under this base type.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RecyclerLoadingBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ProgressBar loadingIndicator;
    public final RecyclerView recyclerView;

    public RecyclerLoadingBaseBinding(Object _bindingComponent, View _root, ProgressBar loadingIndicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }

    public static RecyclerLoadingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only lends layout
        // params. root may be null when not attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
