/*
 * Base binding for a plant-added screen that stores a close ImageButton and two AppCompatButtons,
 * a call-to-action and a skip button, all passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class PlantAddedBindingBase extends ViewDataBinding {

    public final ImageButton closeButton;

    public final AppCompatButton ctaButton;

    public final AppCompatButton skipButton;

    public PlantAddedBindingBase(Object _bindingComponent, View _root,
            ImageButton closeButton, AppCompatButton ctaButton, AppCompatButton skipButton) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.ctaButton = ctaButton;
        this.skipButton = skipButton;
    }
}
