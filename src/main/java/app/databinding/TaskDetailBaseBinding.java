package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TaskDetailBaseBinding extends ViewDataBinding {
  public TaskDetailBaseBinding(Object bindingComponent, View root
    , TextView completeStatus, RecyclerView detailBadges, TextView editDetailButton) {
    // The 0 means no observable fields are tracked, so none can mark this binding dirty.
    super(bindingComponent, root, 0);
    this.detailBadges = detailBadges;
  }
  public final RecyclerView detailBadges;
}
