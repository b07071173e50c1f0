/*
 * Abstract binding that keeps two icons, a label and a DateBubbleView as final public fields, each
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.util.DateBubbleView;

public abstract class DateBubbleBaseBinding extends ViewDataBinding {
  public DateBubbleBaseBinding(View root, ImageView dateBubbleIcon, ImageView dateBubbleIcon2
    , TextView dateBubbleLabel, DateBubbleView dateBubbleView, Object bindingComponent) {
    // The component arrives as the last argument but goes first to the superclass; the 0 declares
    // that no local fields are observed.
    super(bindingComponent, root, 0);
    this.dateBubbleIcon = dateBubbleIcon;
    this.dateBubbleIcon2 = dateBubbleIcon2;
    this.dateBubbleLabel = dateBubbleLabel;
    this.dateBubbleView = dateBubbleView;
  }
  public final ImageView dateBubbleIcon;
  public final ImageView dateBubbleIcon2;
  public final TextView dateBubbleLabel;
  public final DateBubbleView dateBubbleView;
}
