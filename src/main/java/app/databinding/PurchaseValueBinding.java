/*
 * Abstract binding base for a purchase value layout that exposes no views and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PurchaseValueBinding extends ViewDataBinding{

    public PurchaseValueBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
