/*
 * Exposes only the root of its layout and no child views. The factory inflates that layout and
 * returns the runtime's binding for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_loading_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
