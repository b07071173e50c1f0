/*
 * Abstract binding base that only passes the component and root view up, with zero observed local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public ContainerBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

}
