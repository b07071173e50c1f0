/*
 * Abstract binding for a species result card that exposes three images, a close button, two action
 * buttons, a progress bar and two name text views. Subclasses pass the views in, the constructor
 * stores them in final fields, and a static inflate method builds a binding from the card's layout
 * resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class SpeciesResultBaseBinding extends ViewDataBinding {
  public SpeciesResultBaseBinding(Object bindingComponent, View root
    , AppCompatImageView bottomImage, ImageButton close, AppCompatButton ctaButton
    , ProgressBar loading, AppCompatImageView mainImage, AppCompatButton otherResultsButton
    , TextView speciesName, TextView speciesPrimaryName, AppCompatImageView topImage) {
    // The 0 tells the superclass that no observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.bottomImage = bottomImage;
    this.close = close;
    this.ctaButton = ctaButton;
    this.loading = loading;
    this.mainImage = mainImage;
    this.otherResultsButton = otherResultsButton;
    this.speciesName = speciesName;
    this.speciesPrimaryName = speciesPrimaryName;
    this.topImage = topImage;
  }
  public final AppCompatImageView bottomImage;
  public final ImageButton close;
  public final AppCompatButton ctaButton;
  public final ProgressBar loading;
  public final AppCompatImageView mainImage;
  public final AppCompatButton otherResultsButton;
  public final TextView speciesName;
  public final TextView speciesPrimaryName;
  public final AppCompatImageView topImage;

  public static SpeciesResultBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only provides layout params; the generic return type
    // is inferred from this method's declared type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.species_card_dialog_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
