/*
 * Concrete binding for a no-result layout. The id table maps five views into slots 1 to 5. The
 * private constructor passes the close button (slot 2) and the call-to-action button (slot 5) to
 * ActionBarBindingBase. The layout has no variables, so the dirty flag set here and cleared by
 * executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class NoResultBindingImpl extends ActionBarBindingBase {

	/**
	 * Slot numbers must stay in step with the casts in the private constructor. Renumbering an id
	 * here without updating those casts would hand the wrong view to the base class.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.no_result, 1);
		sViewsWithIds.put(R.id.close, 2);
		sViewsWithIds.put(R.id.subtitle, 3);
		sViewsWithIds.put(R.id.thinking_emoji, 4);
		sViewsWithIds.put(R.id.cta_button, 5);
	}

	public long mDirtyFlags = -1L;

	public NoResultBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private NoResultBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// The ImageButton cast at slot 2 and the AppCompatButton cast at slot 5 must match the
		// widget types in the layout.
		super(bindingComponent, root, (ImageButton) bindings[2], (AppCompatButton) bindings[5]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		// Queues executeBindings. Until it runs, hasPendingBindings reports true because the flag
		// is 1L.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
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
		// Every variable id is refused, because the layout binds none.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
