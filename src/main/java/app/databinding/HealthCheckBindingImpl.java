/*
 * Concrete binding for a health-check card layout. mapBindings fills six slots from the id table,
 * and three of them (4, 5 and 2) are cast and passed to AvatarBindingBase. Dirty state is a single
 * flag: set at construction and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import greg.io.care_app_android.R;

public final class HealthCheckBindingImpl extends AvatarBindingBase {

	/**
	 * Gives each id-mapped view a slot from 1 to 5. Slot 0 is unmapped, so the array size passed
	 * to mapBindings is 6.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.diagnose_label, 1);
		sViewsWithIds.put(R.id.plant_avatar, 2);
		sViewsWithIds.put(R.id.diagnose_description, 3);
		sViewsWithIds.put(R.id.check_health_cta, 4);
		sViewsWithIds.put(R.id.health_check, 5);
	}

	public long mDirtyFlags = -1L;

	public HealthCheckBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private HealthCheckBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// The order of arguments follows the base constructor, not the slot order: slot 4
		// (check_health_cta) comes first, then 5, then the avatar image at 2.
		super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5], (ShapeableImageView)
			bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// No bound expressions exist, so only the flag is reset.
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
		// No variables are declared for this layout, so false is returned for any id.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
