/*
 * Holds the seven views of a fertilizer item as public final fields, so a subclass can map them
 * from a layout and callers can reach them directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FertilizerItemBinding extends ViewDataBinding {
    public final android.widget.ImageView chevron;
    public final android.view.View detailDivider;
    public final android.widget.ImageView fertilizerActionButton;
    public final android.view.View fertilizerContainer;
    public final android.widget.ProgressBar loading;
    public final android.widget.ImageView plantAvatar;
    public final android.widget.TextView plantName;

    public FertilizerItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView chevron
        , android.view.View detailDivider
        , android.widget.ImageView fertilizerActionButton
        , android.view.View fertilizerContainer
        , android.widget.ProgressBar loading
        , android.widget.ImageView plantAvatar
        , android.widget.TextView plantName
    ) {
        // Zero observed local fields: no field of this binding registers a change listener.
        super(_bindingComponent, _root, 0);
        this.chevron = chevron;
        this.detailDivider = detailDivider;
        this.fertilizerActionButton = fertilizerActionButton;
        this.fertilizerContainer = fertilizerContainer;
        this.loading = loading;
        this.plantAvatar = plantAvatar;
        this.plantName = plantName;
    }
}
