package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a container and its message text; both are final and set only by the constructor.
 */
public abstract class FrameTextBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView messageText;

  public FrameTextBinding2(Object _bindingComponent, View _root,
      FrameLayout container, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.messageText = messageText;
  }
}
