/*
 * Concrete binding for a home screen action layout. It finds three AppCompatButtons and a
 * FloatingActionButton by id and hands them to the ThreeButtonBinding constructor in slot order 1,
 * 2, 3, 4. The root ConstraintLayout in slot 0 loses its binding tag, and the binding registers
 * itself on the root view. With no variables or observed fields, the only state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class HomeActionsBinding extends ThreeButtonBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_plant_button, 1);
    sViewsWithIds.put(R.id.ask_question_button, 2);
    sViewsWithIds.put(R.id.create_post_button, 3);
    // The FAB takes the last slot, 4, and is passed last to the superclass constructor.
    sViewsWithIds.put(R.id.fab, 4);
  }

  public long mDirtyFlags = -1;

  public HomeActionsBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: slot 0 for the root plus four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  /**
   * Each cast throws ClassCastException if the view under that id is not of the expected class, so
   * layout and binding must change together.
   */
  private HomeActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules an executeBindings pass; requests made before that pass runs are merged into one.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True from construction and after invalidateAll, false once executeBindings has run.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
