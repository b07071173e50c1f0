/*
 * Holds the views of a tabbed screen: a banner and avatar image, tabs, a loading bar, an item
 * list, three buttons, a separator and two Groups for content and footer. The constructor stores
 * the views a subclass passes in, and inflate builds that layout through the default binding
 * component. The fields are final, so the view set is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class TabbedContentBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView bannerImage;

  public final ProgressBar loadingBar;

  public final Group contentGroup;

  public final View separator;

  public final Group footerGroup;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatButton tertiaryButton;

  public final ImageView avatarImage;

  public final RecyclerView itemsRecycler;

  public final TabLayout tabs;

  static {
    ZERO = 0;
  }

  /**
   * Parameter order differs from field declaration order (avatarImage is second here); subclasses
   * must pass views in this parameter order.
   */
  public TabbedContentBinding(Object _bindingComponent, View _root,
      ImageView bannerImage, ImageView avatarImage, Group contentGroup, ProgressBar loadingBar,
      RecyclerView itemsRecycler, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatButton tertiaryButton, View separator, Group footerGroup, TabLayout tabs) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.bannerImage = bannerImage;
    this.avatarImage = avatarImage;
    this.contentGroup = contentGroup;
    this.loadingBar = loadingBar;
    this.itemsRecycler = itemsRecycler;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.separator = separator;
    this.footerGroup = footerGroup;
    this.tabs = tabs;
  }

  /**
   * attachToRoot follows LayoutInflater rules: true adds the new view to root, false uses root
   * only for layout parameters.
   */
  public static TabbedContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
