package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Layout only_plants_to_water_today_view_item; it holds no views of its own. */
public abstract class ReadyToHelpBindingBase extends ViewDataBinding {

    public ReadyToHelpBindingBase(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
