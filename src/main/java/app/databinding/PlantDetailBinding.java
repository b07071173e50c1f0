/*
 * Abstract binding for a plant context menu layout. It holds fourteen views as public final
 * fields: eight AppCompatButtons, a ProgressBar, an ImageView, two TextViews, an anchor View and
 * the ConstraintLayout root. All are set once in the constructor. The static inflate method
 * creates an instance from fragment_plant_context_menu with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantDetailBinding extends ViewDataBinding {
  public final View anchorView;

  public final AppCompatButton waterButton;

  public final AppCompatButton fertilizeButton;

  public final AppCompatButton repotButton;

  public final AppCompatButton pruneButton;

  public final AppCompatButton mistButton;

  public final ProgressBar progressBar;

  public final AppCompatButton shareButton;

  public final ImageView plantImage;

  public final TextView plantNameText;

  public final AppCompatButton editButton;

  public final AppCompatButton deleteButton;

  public final TextView careNotesText;

  public final ConstraintLayout rootLayout;

  /**
   * Parameter order fixes which view lands in which field. Most buttons share the AppCompatButton
   * type, so the compiler would not catch two of them passed in swapped order.
   */
  public PlantDetailBinding(Object _bindingComponent, View _root,
      View anchorView, AppCompatButton waterButton, AppCompatButton fertilizeButton,
      AppCompatButton repotButton, AppCompatButton pruneButton, AppCompatButton mistButton,
      ProgressBar progressBar, AppCompatButton shareButton, ImageView plantImage,
      TextView plantNameText, AppCompatButton editButton, AppCompatButton deleteButton,
      TextView careNotesText, ConstraintLayout rootLayout) {
    // The 0 declares no local observable fields.
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
    this.waterButton = waterButton;
    this.fertilizeButton = fertilizeButton;
    this.repotButton = repotButton;
    this.pruneButton = pruneButton;
    this.mistButton = mistButton;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.plantImage = plantImage;
    this.plantNameText = plantNameText;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.careNotesText = careNotesText;
    this.rootLayout = rootLayout;
  }

  public static final int NONE = 0;

  public static PlantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_context_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
