/*
 * Concrete binding for a compose layout with twenty id-mapped views. The static table gives each
 * view id an array slot, mapBindings fills a 21-slot array, and the private constructor casts the
 * slots and passes them to FilterFormBindingBase. The layout has no variables, so mDirtyFlags is
 * the only state. The constructor and invalidateAll set it and request a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class ComposePostBindingImpl extends FilterFormBindingBase {

	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 has no entry, and the 21 passed
	 * to mapBindings is one more than the highest index, 20.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.compose_user_profile_image, 1);
		sViewsWithIds.put(R.id.compose_post_user_profile_image, 2);
		sViewsWithIds.put(R.id.compose_title, 3);
		sViewsWithIds.put(R.id.compose_post, 4);
		sViewsWithIds.put(R.id.compose_description, 5);
		sViewsWithIds.put(R.id.tag_recycler, 6);
		sViewsWithIds.put(R.id.image_recycler, 7);
		sViewsWithIds.put(R.id.plant_details, 8);
		sViewsWithIds.put(R.id.plant_image, 9);
		sViewsWithIds.put(R.id.plant_name, 10);
		sViewsWithIds.put(R.id.species_type, 11);
		sViewsWithIds.put(R.id.bottom_space, 12);
		sViewsWithIds.put(R.id.loading, 13);
		sViewsWithIds.put(R.id.remove_plant_button, 14);
		sViewsWithIds.put(R.id.icon_holder, 15);
		sViewsWithIds.put(R.id.compose_add_plant, 16);
		sViewsWithIds.put(R.id.compose_add_image, 17);
		sViewsWithIds.put(R.id.compose_add_mention, 18);
		sViewsWithIds.put(R.id.compose_add_hashtag, 19);
		sViewsWithIds.put(R.id.char_limit, 20);
	}

	/**
	 * Any nonzero value means a rebind is pending. -1L sets every bit, and the constructor narrows
	 * it to 1L once the views are wired.
	 */
	public long mDirtyFlags = -1L;

	public ComposePostBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private ComposePostBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// Each cast must match the widget type at that slot in the layout, or construction fails
		// with ClassCastException. For example, slot 20 (char_limit) becomes the first argument as
		// an AppCompatTextView.
		super(bindingComponent, root, (AppCompatTextView) bindings[20], (AppCompatImageButton)
			bindings[19], (AppCompatImageButton) bindings[17], (AppCompatImageButton) bindings[18], (AppCompatImageButton)
			bindings[16], (EditText) bindings[5], (EditText) bindings[4], (AppCompatImageView) bindings[2], (EditText)
			bindings[3], (AppCompatImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[7],
			(ProgressBar) bindings[13], (ConstraintLayout) bindings[8], (ImageView)
			bindings[9], (TextView) bindings[10], (ImageButton) bindings[14], (TextView) bindings[11], (androidx.recyclerview.widget.RecyclerView)
			bindings[6]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding find it
		// from the root view.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		// Asks the base class to schedule executeBindings, which here only clears the dirty flag.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// There are no expressions to evaluate, so binding only marks the state clean, under the
		// same lock that the other flag accessors use.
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
		// The layout declares no variables, so every id is rejected with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
