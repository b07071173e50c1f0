package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the camera PreviewView, set once in the constructor and never reassigned.
 */
public abstract class CameraPreviewBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    public final PreviewView previewView;

    public CameraPreviewBinding(Object _bindingComponent, View _root,
        PreviewView previewView) {
        super(_bindingComponent, _root, 0);
        this.previewView = previewView;
    }
}
