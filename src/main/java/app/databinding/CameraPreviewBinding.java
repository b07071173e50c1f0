/*
 * Exposes the PreviewView of one layout, and its factory inflates that layout through the default
 * binding component into an optional parent.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class CameraPreviewBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    public final PreviewView previewView;

    public CameraPreviewBinding(Object _bindingComponent, View _root,
        PreviewView previewView) {
        super(_bindingComponent, _root, 0);
        this.previewView = previewView;
    }

    /**
     * When attachToRoot is true the inflated view is added to root. When it is false, root only
     * supplies layout parameters for the new view.
     */
    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.arpi_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
