/*
 * Concrete binding for a post item layout. The id table maps seven views to slots 1 to 7,
 * mapBindings fills eight slots, and the private constructor passes two image views, two text
 * views and a DateBubbleView to DateBubbleBindingBase. The layout binds no variables, so the only
 * state is a dirty flag that construction and invalidateAll set and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.util.DateBubbleView;

public final class PostItemBindingImpl extends DateBubbleBindingBase {

	/**
	 * Slot 0 is unmapped, and the highest slot is 7, so mapBindings is sized to 8.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.wrapper, 1);
		sViewsWithIds.put(greg.io.care_app_android.R.id.icon, 2);
		sViewsWithIds.put(R.id.label, 3);
		sViewsWithIds.put(R.id.post_contents, 4);
		sViewsWithIds.put(R.id.bottom_space, 5);
		sViewsWithIds.put(greg.io.care_app_android.R.id.spacer, 6);
		sViewsWithIds.put(R.id.imageIcon, 7);
	}

	public long mDirtyFlags = -1L;

	public PostItemBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private PostItemBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// Argument order follows the base constructor: the images at slots 2 and 7, the texts at 3
		// and 4, then the DateBubbleView at slot 1. The view under R.id.wrapper must be a
		// DateBubbleView, or the cast fails.
		super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[7], (TextView)
			bindings[3], (TextView) bindings[4], (DateBubbleView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Lets the binding be recovered from the root view through DataBindingUtil.getBinding.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Binding has nothing to apply, so it only clears the pending flag under lock.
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
		// Every id returns false, because the layout has no variables.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
