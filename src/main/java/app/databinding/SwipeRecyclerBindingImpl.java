/*
 * Concrete binding for the timeline events layout with a ConstraintLayout root. Four ids map to
 * slots 1 to 4, mapBindings fills five slots, and the private constructor passes the recycler,
 * progress bar and swipe container to SwipeRecyclerBinding. The layout binds no variables, so the
 * dirty flag is the only state: set at construction and by invalidateAll, and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import greg.io.care_app_android.R;

public final class SwipeRecyclerBindingImpl extends SwipeRecyclerBinding {

	/**
	 * Two ids, recycler and event_recycler, take separate slots (2 and 3). The constructor decides
	 * which one fills the recycler field.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.swipe_container, 1);
		sViewsWithIds.put(R.id.recycler, 2);
		sViewsWithIds.put(R.id.event_recycler, 3);
		sViewsWithIds.put(R.id.loading, 4);
	}

	public long mDirtyFlags = -1L;

	public SwipeRecyclerBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private SwipeRecyclerBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// The recycler field receives slot 3, the view under event_recycler. The progress bar
		// comes from slot 4, and the swipe container comes from slot 1.
		super(bindingComponent, root, (RecyclerView) bindings[3], (ProgressBar) bindings[4],
			(SwipeRefreshLayout) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding return this binding for root.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// With no expressions, executing bindings only clears the flag.
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is refused, because the layout declares none.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
