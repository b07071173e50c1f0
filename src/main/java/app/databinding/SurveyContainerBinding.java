/*
 * Concrete binding for a survey layout. It maps a container View and an options TextView by id,
 * passes the TextView up to SurveyOptionsBinding and only type-checks the container. The root
 * ConstraintLayout in slot 0 has its binding tag cleared. The binding registers on the root and
 * schedules one rebind, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SurveyContainerBinding extends SurveyOptionsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The container takes slot 1 and the options view slot 2.
    sViewsWithIds.put(R.id.survey_container, 1);
    sViewsWithIds.put(R.id.survey_options, 2);
  }

  public long mDirtyFlags = -1;

  public SurveyContainerBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: root, container and options.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SurveyContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, R.id.survey_options, becomes surveyOptionsText.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]);
    // views without fields are still type-checked
    View surveyContainer = (View) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables or expressions exist, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks the binding dirty again; requestRebind below schedules the pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because no variables are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
