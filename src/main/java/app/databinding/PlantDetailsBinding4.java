/*
 * Holds the views of a plant details section: three plant images, the species name and secondary
 * names, a description and an expand/collapse control. Subclasses map views from the layout and
 * pass them in constructor order, and the fields keep them for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlantDetailsBinding4 extends ViewDataBinding {
  public final AppCompatImageView bottomPlantImage;

  public final TextView expandCollapse;

  public final AppCompatImageView mainPlantImage;

  public final TextView secondaryNames;

  public final TextView speciesDescription;

  public final TextView speciesType;

  public final AppCompatImageView topPlantImage;

  public PlantDetailsBinding4(Object _bindingComponent, View _root,
      AppCompatImageView bottomPlantImage, TextView expandCollapse,
      AppCompatImageView mainPlantImage, TextView secondaryNames, TextView speciesDescription,
      TextView speciesType, AppCompatImageView topPlantImage) {
    // 0 observable local fields, so no field change can trigger a rebind here.
    super(_bindingComponent, _root, 0);
    this.bottomPlantImage = bottomPlantImage;
    this.expandCollapse = expandCollapse;
    this.mainPlantImage = mainPlantImage;
    this.secondaryNames = secondaryNames;
    this.speciesDescription = speciesDescription;
    this.speciesType = speciesType;
    this.topPlantImage = topPlantImage;
  }
}
