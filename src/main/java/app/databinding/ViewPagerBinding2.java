/*
 * Holds the views of a paged details screen: a back button, a title, a ViewPager2 and a footer
 * RecyclerView. bind attaches a binding to an already inflated view through the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ViewPagerBinding2 extends ViewDataBinding {
  public static final int ZERO;

  public final ImageButton backButton;

  public final RecyclerView footerRecycler;

  public final TextView titleView;

  public final ViewPager2 viewPager;

  static {
    ZERO = 0;
  }

  public ViewPagerBinding2(Object _bindingComponent, View _root,
      ImageButton backButton, RecyclerView footerRecycler, TextView titleView,
      ViewPager2 viewPager) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.footerRecycler = footerRecycler;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * The result is cast to this type, so the view must belong to the layout whose binding extends
   * this class.
   */
  public static ViewPagerBinding2 bind(View view) {
    return (ViewPagerBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_care_details_container);
  }
}
