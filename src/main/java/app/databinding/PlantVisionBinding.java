/*
 * Abstract binding for a plant capture screen that exposes fourteen views: the ARPIView, a
 * reticle, back, capture, gallery and scans buttons, an avatar and a help tip. It also exposes the
 * attachment and upload progress bars, and the new-plant pill with its avatar, action text and
 * progress bar. The constructor stores each view in a final field and tracks no observable fields.
 * bind() attaches a binding to an already inflated view of the capture layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.plantvision.ARPIView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantVisionBinding extends ViewDataBinding{

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final ARPIView arpiView;
    @NonNull
    public final ProgressBar attachmentLoading;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton cameraCaptureButton;
    @NonNull
    public final ImageButton galleryButton;
    @NonNull
    public final TextView helpTip;
    @NonNull
    public final TextView newPlantActionText;
    @NonNull
    public final ImageView newPlantAvatar;
    @NonNull
    public final ProgressBar newPlantLoading;
    @NonNull
    public final View newPlantPillContainer;
    @NonNull
    public final ImageView reticle;
    @NonNull
    public final ImageButton scans;
    @NonNull
    public final ProgressBar uploadingScan;
    /**
     * The parameters follow the alphabetical order of the fields. The three ProgressBars and
     * several ImageButtons share types, so swapping any two of those arguments would still
     * compile.
     */
    public PlantVisionBinding(Object _bindingComponent, View _root,
                                 ARPIView arpiView, ProgressBar attachmentLoading, ImageView avatar,
                                 ImageButton backButton, ImageButton cameraCaptureButton,
                                 ImageButton galleryButton, TextView helpTip,
                                 TextView newPlantActionText, ImageView newPlantAvatar,
                                 ProgressBar newPlantLoading, View newPlantPillContainer,
                                 ImageView reticle, ImageButton scans, ProgressBar uploadingScan) {
        super(_bindingComponent, _root, 0);
        this.arpiView = arpiView;
        this.attachmentLoading = attachmentLoading;
        this.avatar = avatar;
        this.backButton = backButton;
        this.cameraCaptureButton = cameraCaptureButton;
        this.galleryButton = galleryButton;
        this.helpTip = helpTip;
        this.newPlantActionText = newPlantActionText;
        this.newPlantAvatar = newPlantAvatar;
        this.newPlantLoading = newPlantLoading;
        this.newPlantPillContainer = newPlantPillContainer;
        this.reticle = reticle;
        this.scans = scans;
        this.uploadingScan = uploadingScan;
    }

    /**
     * Uses the default binding component and the capture layout id. The library returns the
     * binding registered for that layout, and the cast fails if that binding is not a
     * PlantVisionBinding.
     */
    public static PlantVisionBinding bind(View view) {
        return (PlantVisionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_plantvision_capture);
    }
}
