/*
 * Concrete binding for a plant hero layout. It finds three views by id: a ShapeableImageView, an
 * ImageView and a LottieAnimationView. It passes them to the LottieImageBinding constructor in the
 * order 2, 3, 1. The root ConstraintLayout in slot 0 has its binding tag cleared, and the binding
 * registers on the root. Construction leaves one rebind pending, and that rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PlantHeroBinding extends LottieImageBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plant_hero_image, 1);
    sViewsWithIds.put(R.id.gallery_button, 2);
    // The Lottie view takes slot 3; the superclass constructor receives it second, after the
    // gallery button in slot 2.
    sViewsWithIds.put(R.id.green_being_lottie, 3);
  }

  public long mDirtyFlags = -1;

  public PlantHeroBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus the three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PlantHeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast to its declared view class; a layout change that alters a view's class
    // throws ClassCastException here.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables exist, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
