/*
 * Concrete binding for the reminder frequency layout with a ConstraintLayout root. Five ids map to
 * slots 1 to 5, mapBindings fills six slots, and the title and both pickers are passed to
 * ReminderFrequencyBinding. A single dirty flag tracks pending binding: construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ReminderFrequencyBindingImpl extends ReminderFrequencyBinding {

	/**
	 * The slot order differs from the field order. value_picker sits at slot 3 and unit_picker at
	 * slot 4.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.container, 1);
		sViewsWithIds.put(R.id.reminder_frequency_title, 2);
		sViewsWithIds.put(R.id.value_picker, 3);
		sViewsWithIds.put(R.id.unit_picker, 4);
		sViewsWithIds.put(R.id.detail_divider, 5);
	}

	public long mDirtyFlags = -1L;

	public ReminderFrequencyBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private ReminderFrequencyBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// The base constructor takes the unit picker before the value picker, so slot 4
		// (unit_picker) is passed second and slot 3 (value_picker) third. Swapping them would bind
		// each picker to the other field.
		super(bindingComponent, root, (TextView) bindings[2], (NumberPicker) bindings[4],
			(NumberPicker) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Registers this binding on root for later lookup by DataBindingUtil.getBinding.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There are no expressions, so binding only resets the flag.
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
		// The layout declares no variables, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
