/*
 * Abstract binding that stores a thumbnail ImageView, a RecyclerView and a status TextView as
 * public final fields. Its static inflate method creates the binding by inflating
 * plant_card_timeline_view_item with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView thumbnailImage;

  public final RecyclerView itemsRecycler;

  public final TextView statusText;

  public ImageListBinding(Object _bindingComponent, View _root,
      ImageView thumbnailImage, RecyclerView itemsRecycler, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.thumbnailImage = thumbnailImage;
    this.itemsRecycler = itemsRecycler;
    this.statusText = statusText;
  }

  public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Whether the new view is added to root depends on attachToRoot; root may serve only as the
    // layout parent when it is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_timeline_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
