/*
 * Keeps the learn-more button and the request and skip views of the location permission layout. It
 * can inflate that layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class LocationPermissionBindingBase extends ViewDataBinding {

  /**
   * This value is the observable field count passed to the base, and 0 means none are watched.
   */
  public static final int bindingIndex = 0;

  public final AppCompatButton learnMoreButton;

  public final TextView requestLocationButton;

  public final TextView skipButton;

  /** Binding setup. */
  public LocationPermissionBindingBase(Object bindingComponent, View root, AppCompatButton learnMoreButton, TextView requestLocationButton, TextView skipButton) {
    super(bindingComponent, root, bindingIndex);
    this.learnMoreButton = learnMoreButton;
    this.requestLocationButton = requestLocationButton;
    this.skipButton = skipButton;
  }

  public static LocationPermissionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // This inflates fragment_find_location and creates the binding registered for it. The generic
    // result is cast to this base type on return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
