package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the single TextView shown when there are no users to list for mentions.
 */
public abstract class NoUsersMentionsBinding extends ViewDataBinding {
  public final TextView noUsersMentions;

  public NoUsersMentionsBinding(Object _bindingComponent, View _root,
      TextView noUsersMentions) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.noUsersMentions = noUsersMentions;
  }
}
