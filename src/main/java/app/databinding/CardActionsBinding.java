/*
 * Abstract binding that holds seven views of a card layout: an image button, an image view and
 * five text views. Each is a public final field set once in the constructor. A concrete subclass
 * finds the views and passes them in; this class only stores them, so callers read the fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionsBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final ImageButton closeButton;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView footerText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView actionText;

  public CardActionsBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, ImageButton closeButton, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, AppCompatTextView footerText, AppCompatImageView iconImage,
      AppCompatTextView actionText) {
    // The 0 tells ViewDataBinding this binding tracks no local observable fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.actionText = actionText;
  }
}
