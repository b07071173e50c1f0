/*
 * Abstract binding holding two text views and a SwitchCompat as final fields, all set once by the
 * constructor, which registers no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public SettingsBaseBinding(Object bindingComponent, View root
    , TextView empty, TextView ampersand, SwitchCompat formTitle) {
    super(bindingComponent, root, 0);
    this.empty = empty;
    this.ampersand = ampersand;
    this.formTitle = formTitle;
  }
  public final TextView empty;
  public final TextView ampersand;
  public final SwitchCompat formTitle;
}
