/*
 * Abstract binding for a timeline events layout. It holds a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout as final fields, and inflate creates the concrete binding with the default
 * binding component.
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

public abstract class SwipeRecyclerBinding extends ViewDataBinding {


	public final RecyclerView recycler;
	public final ProgressBar loadingBar;
	public final SwipeRefreshLayout swipeContainer;

	public SwipeRecyclerBinding(final Object _bindingComponent, final View _root,
	                               final RecyclerView recycler, final ProgressBar loadingBar,
	                               final SwipeRefreshLayout swipeContainer) {
		// NO_FLAGS sets the observed-field count to 0.
		super(_bindingComponent, _root, NO_FLAGS);
		this.recycler = recycler;
		this.loadingBar = loadingBar;
		this.swipeContainer = swipeContainer;
	}

	/**
	 * This is a compile-time constant, so the constructor's earlier use of it compiles and reads
	 * 0.
	 */
	public static final int NO_FLAGS = 0;

	/**
	 * Inflates fragment_timeline_events. With attachToRoot false, root only supplies layout
	 * parameters.
	 */
	public static SwipeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_events, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
