/*
 * Binds a free-trial reminder layout to FourTextBindingBase. VIEW_IDS gives ten view IDs slots 1
 * to 10 in the array that mapBindings fills, and the constructor passes four TextView slots to the
 * base. It then clears the root's plain tag, attaches this binding to the root and schedules a
 * rebind. With no variables, executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class TrialReminderBindingImpl extends FourTextBindingBase {
  /**
   * Slots 1 to 10; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.start_a_free_trial, 1);
    VIEW_IDS.put(R.id.today_blob, 2);
    VIEW_IDS.put(R.id.today_title, 3);
    VIEW_IDS.put(R.id.today_subtitle, 4);
    VIEW_IDS.put(R.id.day_reminder_blob, 5);
    VIEW_IDS.put(R.id.day_reminder_title, 6);
    VIEW_IDS.put(R.id.day_reminder_subtitle, 7);
    VIEW_IDS.put(R.id.day_n_blob, 8);
    VIEW_IDS.put(R.id.day_n_title, 9);
    VIEW_IDS.put(R.id.day_n_subtitle, 10);
  }

  public TrialReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 is the highest slot (10) plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private TrialReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // day_n_blob (slot 8) comes first, then day_n_subtitle (10), day_reminder_blob (5) and
    // start_a_free_trial (1), matching FourTextBindingBase's parameters.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Keyed tag so the binding can be recovered from the root view.
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 from the field initializer with 1 so the binding reports pending work.
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a pass ending in executeBindings().
    requestRebind();
  }
  // Non-zero while a rebind is pending.
  public long dirtyFlags = -1L;
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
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
