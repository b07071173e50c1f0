/*
 * Abstract binding exposing one ConstraintLayout Group, with a static factory that inflates its
 * layout through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class GroupBaseBinding extends ViewDataBinding {
  public GroupBaseBinding(Object bindingComponent, View root
    , Group group) {
    super(bindingComponent, root, 0);
    this.group = group;
  }
  public final Group group;

  public static GroupBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater; the result type comes from the generic
    // return of inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_share_feedback_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
