/*
 * Holds the views of a threaded post screen: a message list, a replies list and a suggestions
 * list, a text input with action and attach buttons, a loading bar and a Group for the empty
 * state. The constructor stores the views a subclass passes in, and inflate builds the layout
 * through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ThreadBinding extends ViewDataBinding {
  public static final int ZERO;

  public final AppCompatImageButton actionButton;

  public final EditText inputText;

  public final RecyclerView messagesList;

  public final ProgressBar loadingBar;

  public final Group emptyGroup;

  public final RecyclerView repliesList;

  public final ImageButton attachButton;

  public final RecyclerView suggestionsList;

  static {
    ZERO = 0;
  }

  /**
   * Views must arrive in this parameter order, which the assignments below copy into the fields
   * one for one.
   */
  public ThreadBinding(Object _bindingComponent, View _root,
      AppCompatImageButton actionButton, EditText inputText, RecyclerView messagesList,
      ProgressBar loadingBar, Group emptyGroup, RecyclerView repliesList, ImageButton attachButton,
      RecyclerView suggestionsList) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.messagesList = messagesList;
    this.loadingBar = loadingBar;
    this.emptyGroup = emptyGroup;
    this.repliesList = repliesList;
    this.attachButton = attachButton;
    this.suggestionsList = suggestionsList;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only provides layout
   * parameters.
   */
  public static ThreadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
