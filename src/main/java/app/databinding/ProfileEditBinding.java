/*
 * Concrete binding for a profile editing screen whose root is a ScrollView. It maps 26 ids into an
 * array, passes 15 of the found views to PlantSettingsBinding and keeps a dirty flag that marks
 * when a rebind is pending. It declares no variables and observes no fields, so executing bindings
 * only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class ProfileEditBinding extends PlantSettingsBinding {
  /**
   * Each id gets a fixed slot from 1 to 26, for example bio_form at 12 and content at 26; slot 0
   * is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.edit_icon, 2);
    sViewsWithIds.put(R.id.name_label, 3);
    sViewsWithIds.put(R.id.name_form, 4);
    sViewsWithIds.put(R.id.username_label, 5);
    sViewsWithIds.put(R.id.username_output, 6);
    sViewsWithIds.put(R.id.ampersand, 7);
    sViewsWithIds.put(R.id.username_form, 8);
    sViewsWithIds.put(R.id.username_directions, 9);
    sViewsWithIds.put(R.id.bio_label, 10);
    sViewsWithIds.put(R.id.bio_output, 11);
    sViewsWithIds.put(R.id.bio_form, 12);
    sViewsWithIds.put(R.id.city_box, 13);
    sViewsWithIds.put(R.id.geolocation, 14);
    sViewsWithIds.put(R.id.city_name, 15);
    sViewsWithIds.put(R.id.measurement_units_field, 16);
    sViewsWithIds.put(R.id.measurement_units_value, 17);
    sViewsWithIds.put(R.id.goal_type_field, 18);
    sViewsWithIds.put(R.id.goal_type_value, 19);
    sViewsWithIds.put(R.id.private_profile_field, 20);
    sViewsWithIds.put(R.id.private_profile_description, 21);
    sViewsWithIds.put(R.id.private_profile_value, 22);
    sViewsWithIds.put(R.id.loading_backdrop, 23);
    sViewsWithIds.put(R.id.loading_spinner, 24);
    sViewsWithIds.put(R.id.loading, 25);
    sViewsWithIds.put(greg.io.care_app_android.R.id.content, 26);
  }

  public long mDirtyFlags = -1L;

  public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
    // 27 slots are needed because the highest slot number is 26 and slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3, 5, 7, 9, 10, 14, 16, 18, 20 and 23 are found but not passed on; the rest go in
    // superclass order, for example slot 12, bio_form, as the first edit text after the avatar.
    // Each cast must match the view type in the layout, or a ClassCastException is thrown.
    super(bindingComponent, root, (ImageView) bindings[1], (AppCompatEditText) bindings[12],
        (AppCompatTextView) bindings[11], (View) bindings[13], (TextView) bindings[15], (Group) bindings[26],
        (AppCompatTextView) bindings[19], (Group) bindings[25], (ProgressBar) bindings[24],
        (AppCompatTextView) bindings[17], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[21],
        (SwitchCompat) bindings[22], (AppCompatEditText) bindings[8], (AppCompatTextView) bindings[6]);
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock the writers use, so a bind on another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
