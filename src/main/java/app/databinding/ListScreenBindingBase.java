/*
 * Keeps fourteen views of a screen built around a RecyclerView: buttons, an empty state, an
 * overlay, a footer, header text, and constraint groups that show or hide sets of views together.
 * It can also bind an already inflated view tree to those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ListScreenBindingBase extends ViewDataBinding {

  /**
   * This value is passed to the base as its observable field count, and 0 means no fields are
   * watched.
   */
  public static final int bindingIndex = 0;

  public final View bottomBar;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final View emptyState;

  public final View overlay;

  public final ImageButton closeButton;

  public final Group actionGroup;

  public final ImageButton menuButton;

  public final RecyclerView list;

  public final Group contentGroup;

  public final View footer;

  public final TextView titleText;

  public final TextView subtitleText;

  /** Binding setup. */
  public ListScreenBindingBase(Object bindingComponent, View root, View bottomBar, Button primaryButton, Button secondaryButton, Button tertiaryButton, View emptyState, View overlay, ImageButton closeButton, Group actionGroup, ImageButton menuButton, RecyclerView list, Group contentGroup, View footer, TextView titleText, TextView subtitleText) {
    // Subclasses must pass the views in this parameter order, because each position fills a
    // specific field.
    super(bindingComponent, root, bindingIndex);
    this.bottomBar = bottomBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.emptyState = emptyState;
    this.overlay = overlay;
    this.closeButton = closeButton;
    this.actionGroup = actionGroup;
    this.menuButton = menuButton;
    this.list = list;
    this.contentGroup = contentGroup;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ListScreenBindingBase bind(View view) {
    // Unlike inflate, bind works on a view that already exists. The view must come from
    // fragment_plant_card, and the cast assumes the binding registered for that layout id has this
    // type.
    return (ListScreenBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_plant_card);
  }
}
