/*
 * Abstract binding that holds a button and three counter views and inflates its layout through the
 * data binding library; subclasses pass the views to the constructor, which keeps them in final
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class CardBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public CardBaseBinding(Object bindingComponent, View root
    , AppCompatButton button, TextView counter, ImageView counterIcon, TextView counterText
    ) {
    // Zero local fields means this binding watches no observable objects.
    super(bindingComponent, root, 0);
    this.button = button;
    this.counter = counter;
    this.counterIcon = counterIcon;
    this.counterText = counterText;
  }
  public final AppCompatButton button;
  public final TextView counter;
  public final ImageView counterIcon;
  public final TextView counterText;

  public static CardBaseBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_popup, null, false, DataBindingUtil.getDefaultComponent());
  }
}
