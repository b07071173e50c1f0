/*
 * Abstract binding for a task detail row that stores its badge RecyclerView in a final field and
 * offers a static inflate method for its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class TaskDetailBaseBinding extends ViewDataBinding {
  public TaskDetailBaseBinding(Object bindingComponent, View root
    , TextView completeStatus, RecyclerView detailBadges, TextView editDetailButton) {
    super(bindingComponent, root, 0);
    this.detailBadges = detailBadges;
  }
  public final RecyclerView detailBadges;

  public static TaskDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater; with attachToRoot false, the parent
    // only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_edit_detail_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
