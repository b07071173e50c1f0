/*
 * Binds a camera capture layout to the typed view fields held by CameraBindingBase. The static
 * VIEW_IDS table gives each view ID a slot in the array that mapBindings fills by walking the
 * root. The private constructor casts chosen slots into the base constructor, attaches this
 * binding to the root and marks a rebind as pending. setVariable and onFieldChange accept nothing,
 * so executeBindings has no views to update and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CameraCaptureBindingImpl extends CameraBindingBase {
  /**
   * Maps each view ID to its slot in the bindings array, 1 through 10; slot 0 is not listed and is
   * read as the layout's ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.viewFinder, 1);
    VIEW_IDS.put(R.id.staged_image, 2);
    VIEW_IDS.put(R.id.camera_capture_button, 3);
    VIEW_IDS.put(R.id.flip_camera, 4);
    VIEW_IDS.put(R.id.gallery_button, 5);
    VIEW_IDS.put(R.id.retake, 6);
    VIEW_IDS.put(R.id.loading_spinner, 7);
    VIEW_IDS.put(R.id.use_photo, 8);
    VIEW_IDS.put(R.id.capture_group, 9);
    VIEW_IDS.put(R.id.review_group, 10);
  }

  public CameraCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The length 11 must be one more than the largest slot in VIEW_IDS (10), so that slot 10,
    // review_group, has room in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private CameraCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not the table order: slot 3
    // (camera_capture_button) goes first and slot 1 (viewFinder) last, so pairing a slot with the
    // wrong cast throws ClassCastException.
    super(bindingComponent, root
        , (android.widget.ImageButton) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (androidx.camera.view.PreviewView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Keyed tag, separate from the plain tag cleared above, so code holding only the root view can
    // get this binding back.
    root.setTag(R.id.dataBinding, this);
    // Runs after super() and the field initializer, so the -1 is replaced by 1 and the binding
    // reports pending work.
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a rebind pass; with no variables bound, that pass ends in executeBindings()
    // clearing dirtyFlags.
    requestRebind();
  }
  // Non-zero while a rebind is pending.
  public long dirtyFlags = -1L;
  @Override
  public final void executeBindings() {
    // Uses the same lock as hasPendingBindings(), so a clear and a check never interleave.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, so both the initializer's -1 and the 1 set elsewhere
      // return true.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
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
