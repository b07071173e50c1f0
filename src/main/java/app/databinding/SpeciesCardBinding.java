/*
 * Abstract binding holding a species name text view, a pot size text view and an image view, each
 * assigned once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpeciesCardBinding extends ViewDataBinding {
  public final AppCompatTextView nameText;

  public final AppCompatTextView potSizeText;

  public final AppCompatImageView speciesImage;

  public SpeciesCardBinding(Object _bindingComponent, View _root,
      AppCompatTextView nameText, AppCompatTextView potSizeText, AppCompatImageView speciesImage) {
    // The 0 declares no observable fields.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.potSizeText = potSizeText;
    this.speciesImage = speciesImage;
  }
}
