/*
 * Abstract binding that stores five views of a follow row: an avatar ImageView, two
 * AppCompatButtons and two AppCompatTextViews. Each is a public final field assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFollowBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final AppCompatButton followButton;

  public final AppCompatButton followingButton;

  public final AppCompatTextView nameText;

  public final AppCompatTextView subtitleText;

  public ProfileFollowBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, AppCompatButton followButton, AppCompatButton followingButton,
      AppCompatTextView nameText, AppCompatTextView subtitleText) {
    // The 0 declares no local observable fields.
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.followingButton = followingButton;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }
}
