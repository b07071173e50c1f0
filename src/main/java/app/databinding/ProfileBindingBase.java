/*
 * Keeps eleven views of the hydration_view layout. They are three plain images, including
 * historical and projected hydration images, three shapeable images, two text views and three
 * constraint groups that show or hide sets of views together. It can inflate that layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ProfileBindingBase extends ViewDataBinding {

  /**
   * This value is passed to the base as the observable field count, and 0 means none are watched.
   */
  public static final int bindingIndex = 0;

  public final android.widget.ImageView avatarBackground;

  public final android.widget.ImageView hydrationHistorical;

  public final androidx.constraintlayout.widget.Group emptyGroup;

  public final androidx.constraintlayout.widget.Group contentGroup;

  public final android.widget.TextView nameText;

  public final com.google.android.material.imageview.ShapeableImageView avatarImage;

  public final com.google.android.material.imageview.ShapeableImageView coverImage;

  public final com.google.android.material.imageview.ShapeableImageView thumbnailImage;

  public final androidx.constraintlayout.widget.Group detailGroup;

  public final android.widget.TextView subtitleText;

  public final android.widget.ImageView hydrationProjected;

  /** Binding setup. */
  public ProfileBindingBase(Object bindingComponent, View root, ImageView avatarBackground, ImageView hydrationHistorical, Group emptyGroup, Group contentGroup, TextView nameText, ShapeableImageView avatarImage, ShapeableImageView coverImage, ShapeableImageView thumbnailImage, Group detailGroup, TextView subtitleText, ImageView hydrationProjected) {
    // Subclasses must pass the views in this parameter order, because each argument position
    // decides which field a view lands in.
    super(bindingComponent, root, bindingIndex);
    this.avatarBackground = avatarBackground;
    this.hydrationHistorical = hydrationHistorical;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.detailGroup = detailGroup;
    this.subtitleText = subtitleText;
    this.hydrationProjected = hydrationProjected;
  }

  public static ProfileBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // This inflates hydration_view and creates the binding registered for it. The generic result
    // is cast to this base type on return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hydration_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
