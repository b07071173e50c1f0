/*
 * Abstract binding holding four views of a plant banner: a close ImageButton, an AppCompatButton,
 * a name TextView and an ImageView. A subclass supplies them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class PlantBannerBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final AppCompatButton ctaButton;

  public final TextView plantNameText;

  public final ImageView speciesImage;

  public PlantBannerBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, AppCompatButton ctaButton, TextView plantNameText,
      ImageView speciesImage) {
    // The 0 means no local observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.plantNameText = plantNameText;
    this.speciesImage = speciesImage;
  }
}
