/*
 * Minimal binding base that exposes no view fields and tracks no observable data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View view, Object bindingComponent) {

        super(bindingComponent, view, 0);

    }

}
