package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  /**
   * Assigning in a static block keeps NONE from being a compile-time constant that callers would
   * inline.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public ListBaseBinding(Object bindingComponent, View root
    , RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
  public final RecyclerView recyclerView;
}
