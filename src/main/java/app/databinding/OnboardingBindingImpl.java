/*
 * Concrete onboarding binding whose root view is a ScrollView. mapBindings fills eight slots from
 * the id table, and the private constructor passes slots 7, 3 and 6 to OnboardingBinding as its
 * title, login button and group fields. The only state is the dirty flag, which is set on
 * construction and invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class OnboardingBindingImpl extends OnboardingBinding {

	/**
	 * Seven ids map to slots 1 to 7. Slot 0 is unmapped, so the array passed to mapBindings has 8
	 * slots.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.onboarding_background_image, 1);
		sViewsWithIds.put(R.id.grow_any_plant, 2);
		sViewsWithIds.put(R.id.button_login, 3);
		sViewsWithIds.put(R.id.backdrop, 4);
		sViewsWithIds.put(R.id.spinner, 5);
		sViewsWithIds.put(R.id.loading, 6);
		sViewsWithIds.put(R.id.agree_to_greg_text, 7);
	}

	public long mDirtyFlags = -1L;

	public OnboardingBindingImpl(final DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	// Receives the views mapped from the layout, indexed as in sViewsWithIds.
	private OnboardingBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// Argument order follows the OnboardingBinding constructor: the TextView from slot 7, the
		// AppCompatButton from slot 3, then the Group from slot 6. Each view must have that type
		// in the layout.
		super(bindingComponent, root, (TextView) bindings[7], (AppCompatButton)
			bindings[3], (Group) bindings[6]);
		((ScrollView) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding return this binding when given the root view.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// With no expressions to apply, binding only clears the pending flag.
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
		// The layout declares no variables, so no id is accepted.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
