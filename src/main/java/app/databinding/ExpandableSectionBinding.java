/*
 * Holds the views of an expandable section: two buttons and the ConstraintLayout that contains
 * them. Subclasses supply the views in constructor order and these fields keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableSectionBinding extends ViewDataBinding {
  public final Button collapseButton;

  public final ConstraintLayout rootLayout;

  public final Button expandButton;

  public ExpandableSectionBinding(Object _bindingComponent, View _root,
      Button collapseButton, ConstraintLayout rootLayout, Button expandButton) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.collapseButton = collapseButton;
    this.rootLayout = rootLayout;
    this.expandButton = expandButton;
  }
}
