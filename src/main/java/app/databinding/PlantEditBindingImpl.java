/*
 * Concrete binding for a plant-edit layout inside a NestedScrollView. Fourteen view ids map to
 * slots 1 to 14, mapBindings fills a 15-slot array, and the private constructor casts ten of those
 * slots and hands them to ActionFormBindingBase. The layout has no variables, so lifecycle state
 * is one dirty flag. It is set at construction and by invalidateAll, each followed by
 * requestRebind, and cleared in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class PlantEditBindingImpl extends ActionFormBindingBase {

	/**
	 * Each id's slot is the index read back in the private constructor. For example,
	 * R.id.delete_plant_button goes to slot 13, which is passed as the first view argument.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.plant_hero_image, 1);
		sViewsWithIds.put(R.id.edit_icon, 2);
		sViewsWithIds.put(R.id.name_label, 3);
		sViewsWithIds.put(R.id.name_form, 4);
		sViewsWithIds.put(R.id.random_name_button, 5);
		sViewsWithIds.put(R.id.species_group_header, 6);
		sViewsWithIds.put(R.id.species_value, 7);
		sViewsWithIds.put(R.id.species_chevron, 8);
		sViewsWithIds.put(R.id.last_watered_group_header, 9);
		sViewsWithIds.put(R.id.last_watered_value, 10);
		sViewsWithIds.put(R.id.last_watered_chevron, 11);
		sViewsWithIds.put(R.id.recycler, 12);
		sViewsWithIds.put(R.id.delete_plant_button, 13);
		sViewsWithIds.put(R.id.loading, 14);
	}

	/**
	 * Nonzero means a rebind is pending. It drops to 0 only in executeBindings.
	 */
	public long mDirtyFlags = -1L;

	public PlantEditBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private PlantEditBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// Argument order is set by the base constructor. Slot 13, then 11, 10, 14, 4, 1, 5, 12, 8
		// and 7 are passed in that sequence, and each cast must match the layout's widget type.
		super(bindingComponent, root, (AppCompatButton) bindings[13], (AppCompatTextView) bindings[11],
			(AppCompatTextView) bindings[10], (ProgressBar) bindings[14], (AppCompatEditText)
				bindings[4], (AppCompatImageView) bindings[1], (ImageView)
				bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[12], (AppCompatTextView) bindings[8],
			(AppCompatTextView) bindings[7]);
		((NestedScrollView) bindings[0]).setTag(null);
		// Attaches this binding to root so it can be looked up from the view later.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		// Schedules executeBindings, which clears the flag that was just set to 1L.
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
		// No variables exist in this layout, so false is returned for every id.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
