package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    /**
     * Root and component only; zero observable local fields are tracked.
     */
    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
