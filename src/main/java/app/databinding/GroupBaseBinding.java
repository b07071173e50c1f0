package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBaseBinding extends ViewDataBinding {
  public GroupBaseBinding(Object bindingComponent, View root
    , Group group) {
    // No observable fields are tracked; group is stored as passed.
    super(bindingComponent, root, 0);
    this.group = group;
  }
  public final Group group;
}
