/*
 * Concrete binding for a section header with an icon, a title and a chevron. mapBindings fills
 * four slots, and the private constructor casts slots 1 to 3 for InfoBindingBase. The layout binds
 * no variables, so one dirty flag is set at construction and by invalidateAll and cleared by
 * executeBindings.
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

public final class SectionHeaderBindingImpl extends InfoBindingBase {

	/**
	 * Three ids take slots 1 to 3, so mapBindings is sized to 4, with slot 0 unmapped.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.section_header_icon, 1);
		sViewsWithIds.put(R.id.header_title, 2);
		sViewsWithIds.put(R.id.header_chevron, 3);
	}

	public long mDirtyFlags = -1L;

	public SectionHeaderBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private SectionHeaderBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// InfoBindingBase takes root first and the binding component last. The chevron (slot 3) is
		// passed before the title (slot 2) to match that constructor's parameter order.
		super(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Makes this binding reachable from the root view via the dataBinding tag.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// Binding applies nothing, so it only marks the state clean.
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
		// The layout has no variables, so false comes back for any id.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
