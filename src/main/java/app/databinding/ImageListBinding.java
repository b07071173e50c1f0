package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thumbnail, a recycler and a status text, fixed at construction.
 */
public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView thumbnailImage;

  public final RecyclerView itemsRecycler;

  public final TextView statusText;

  public ImageListBinding(Object _bindingComponent, View _root,
      ImageView thumbnailImage, RecyclerView itemsRecycler, TextView statusText) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.thumbnailImage = thumbnailImage;
    this.itemsRecycler = itemsRecycler;
    this.statusText = statusText;
  }
}
