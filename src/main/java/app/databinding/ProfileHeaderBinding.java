/*
 * Abstract binding for a profile header that stores nine views as public final fields: two
 * TextViews plus a bio TextView, a Button, five ImageViews and one ShapeableImageView. The
 * constructor assigns each field once from the argument of the same name; the class does no lookup
 * or binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final TextView nameText;

  public final Button followButton;

  public final ImageView bannerImage;

  public final ImageView coverImage;

  public final ImageView iconImage;

  public final ShapeableImageView avatarImage;

  public final ImageView badgeImage;

  public final TextView bioText;

  public final TextView statsText;

  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      TextView nameText, Button followButton, ImageView bannerImage, ImageView coverImage,
      ImageView iconImage, ShapeableImageView avatarImage, ImageView badgeImage, TextView bioText,
      TextView statsText) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.followButton = followButton;
    this.bannerImage = bannerImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bioText = bioText;
    this.statsText = statsText;
  }
}
