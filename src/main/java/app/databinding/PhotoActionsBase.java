/*
 * Abstract binding for a gallery bottom sheet with three action buttons (view photo, make cover
 * and remove) and a progress bar beside each of the last two. The static inflate returns the
 * concrete binding for that sheet's layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PhotoActionsBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final AppCompatButton makeCoverButton;
    public final ProgressBar makeCoverLoader;
    public final AppCompatButton removeButton;
    public final ProgressBar removeLoader;
    public final AppCompatButton viewPhotoButton;

    /**
     * The parameter order differs from the order the fields are declared in: subclasses pass the
     * three buttons first, then the two loaders.
     */
    public PhotoActionsBase(Object bindings, View root, AppCompatButton makeCoverButton, AppCompatButton removeButton, AppCompatButton viewPhotoButton, ProgressBar makeCoverLoader, ProgressBar removeLoader) {
        super(bindings, root, 0);
        this.makeCoverButton = makeCoverButton;
        this.removeButton = removeButton;
        this.viewPhotoButton = viewPhotoButton;
        this.makeCoverLoader = makeCoverLoader;
        this.removeLoader = removeLoader;
    }

    public static PhotoActionsBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery_bottom_sheet_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
