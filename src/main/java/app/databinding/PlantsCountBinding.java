/*
 * Keeps the plants-count TextView as the only final field of a small counting layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlantsCountBinding extends ViewDataBinding {
    public final android.widget.TextView plantsCount;

    public PlantsCountBinding(Object _bindingComponent, View _root
        , android.widget.TextView plantsCount
    ) {
        super(_bindingComponent, _root, 0);
        this.plantsCount = plantsCount;
    }
}
