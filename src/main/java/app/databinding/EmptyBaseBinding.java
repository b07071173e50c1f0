/*
 * Binding base that keeps no view references and passes zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    public EmptyBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
