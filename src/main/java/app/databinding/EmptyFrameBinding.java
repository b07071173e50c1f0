/*
 * Base binding that exposes no child views and tracks zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyFrameBinding extends ViewDataBinding {

    public EmptyFrameBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
