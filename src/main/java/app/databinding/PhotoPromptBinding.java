/*
 * Abstract binding for a photo prompt screen with a skip text and take-photo and upload-photo
 * buttons; inflate builds it from the intro add-plant layout, and subclasses pass the found views
 * to the constructor.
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

public abstract class PhotoPromptBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView skipButton;
    public final AppCompatButton takePhoto;
    public final AppCompatButton uploadPhoto;

    static {
        DEFAULT_VALUE = 0;
    }

    public PhotoPromptBinding(Object _bindingComponent, View _root
        , TextView TextView, AppCompatButton AppCompatButton, AppCompatButton
            AppCompatButton2
    ) {
        super(_bindingComponent, _root, 0);
        // skipButton is a TextView, not a button, so only TextView and View methods apply.
        this.skipButton = TextView;
        this.takePhoto = AppCompatButton;
        this.uploadPhoto = AppCompatButton2;
    }

    public static PhotoPromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses root for layout params; with attachToRoot true the view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intro_add_plant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
