/*
 * Base binding for a camera screen that holds ten views: three image buttons, a camera
 * PreviewView, an overlay image, a progress bar, two texts and two constraint Groups. The
 * constructor stores each view it is given, and bind wraps an already inflated view using the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class CameraBindingBase extends ViewDataBinding {

    public final ImageButton closeButton;

    public final PreviewView cameraPreview;

    public final Group controlsGroup;

    public final ImageButton flashButton;

    public final ImageView overlayImage;

    public final ProgressBar progressBar;

    public final Group previewGroup;

    public final TextView hintText;

    public final ImageButton switchCameraButton;

    public final TextView statusText;

    public static final int defaultState = 0;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * parameter order, not in the order the fields are declared.
     */
    public CameraBindingBase(Object _bindingComponent, View _root,
            ImageButton closeButton, Group controlsGroup, ImageButton flashButton,
            ImageButton switchCameraButton, ProgressBar progressBar, TextView statusText,
            Group previewGroup, ImageView overlayImage, TextView hintText,
            PreviewView cameraPreview) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.controlsGroup = controlsGroup;
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.previewGroup = previewGroup;
        this.overlayImage = overlayImage;
        this.hintText = hintText;
        this.cameraPreview = cameraPreview;
    }

    public static CameraBindingBase bind(View view) {
        // The binding that ViewDataBinding.bind returns is cast to this class, so a
        // ClassCastException follows if the binding made for that layout is not a
        // CameraBindingBase.
        return (CameraBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_take_a_photo);
    }
}
