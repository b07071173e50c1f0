/*
 * Binds a sunshine settings layout. The constructor maps fourteen slots and passes five of them to
 * the base: two text views, a switch, a line chart and a subtitle text. Headers, dividers, the
 * icon, the description and the other mapped views are located but not kept. With no variables,
 * executeBindings only clears the pending bit set at construction and by invalidateAll.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class SunshineSettingBinding extends SunshineItemBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public SunshineSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are fourteen slots: slot 0 is the root, and slots 1 to 13 come from idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, idMap));
  }

  private SunshineSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the base's order. They are the enabled state (6), the location value (12),
    // the side button cast to SwitchCompat (3), the chart (8) and the subtitle (9).
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[12],
        (androidx.appcompat.widget.SwitchCompat) bindings[3],
        (com.github.mikephil.charting.charts.LineChart) bindings[8],
        (android.widget.TextView) bindings[9]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This tag lets the binding be found from the root view.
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
    // Each slot number must match the index the constructor reads; for example, side_button at 3
    // is the view cast to SwitchCompat.
    idMap.put(R.id.section_header, 1);
    idMap.put(R.id.container, 2);
    idMap.put(R.id.side_button, 3);
    // Its slot is 4.
    idMap.put(greg.io.care_app_android.R.id.icon, 4);
    idMap.put(R.id.automatic_updates, 5);
    idMap.put(R.id.enabled_state, 6);
    idMap.put(R.id.divider, 7);
    idMap.put(R.id.sunshine_chart, 8);
    idMap.put(R.id.sunshine_subtitle, 9);
    idMap.put(R.id.divider2, 10);
    idMap.put(R.id.location_label, 11);
    idMap.put(R.id.location_value, 12);
    idMap.put(R.id.description, 13);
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
    // Returning false reports that this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
