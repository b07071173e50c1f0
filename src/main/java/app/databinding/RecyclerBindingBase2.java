/*
 * Base binding that exposes one RecyclerView and can wrap an already inflated view through bind,
 * using the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RecyclerBindingBase2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public static final int defaultState = 0;

    public RecyclerBindingBase2(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public static RecyclerBindingBase2 bind(View view) {
        // The binding that ViewDataBinding.bind returns is cast to this class, so the view must
        // come from a layout whose binding extends it.
        return (RecyclerBindingBase2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_plantvision_popup_dialog);
    }
}
