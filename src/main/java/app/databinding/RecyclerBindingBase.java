package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  public static final int bindingIndex = 0;

  public final RecyclerView list;

  /** Binding setup. */
  public RecyclerBindingBase(Object bindingComponent, View root, RecyclerView list) {
    // No observed fields are registered, and the list is stored as passed, without a null check.
    super(bindingComponent, root, bindingIndex);
    this.list = list;
  }
}
