/*
 * Binds a sunshine detail layout with a line chart and two text views. The constructor maps five
 * slots and passes the chart, label and subtitle to the base. The divider at slot 1 is located but
 * not kept. With no variables, executeBindings only clears the single pending bit.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class SunshineDetailBinding extends SunshineCardBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public SunshineDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are five slots: slot 0 is the root, and slots 1 to 4 come from idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idMap));
  }

  private SunshineDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives slot 3, the chart, then slot 2, the label, then slot 4, the subtitle, in
    // that order.
    super(
        bindingComponent,
        root,
        (com.github.mikephil.charting.charts.LineChart) bindings[3],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This tag makes the binding reachable from its root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** Clears the pending flags; this layout has no bound variables. */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /** Whether any bindings are pending. */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  static {
    // These slot numbers must match the indices cast in the constructor.
    idMap.put(R.id.detail_divider, 1);
    idMap.put(R.id.sunshine_label, 2);
    idMap.put(R.id.sunshine_chart, 3);
    idMap.put(R.id.sunshine_subtitle, 4);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller the variable id is unknown here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
