/*
 * Abstract binding base that exposes a ViewPager2 and has a factory that inflates the pager item
 * layout with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class HeadersPagerBaseBinding extends ViewDataBinding {

    public final ViewPager2 pager;

    public HeadersPagerBaseBinding(Object bindingComponent, View view, ViewPager2 pager) {
        super(bindingComponent, view, 0);
        this.pager = pager;
    }

    /**
     * Returns whatever binding inflateInternal creates for that layout. With attachToRoot true,
     * the inflated view is added to root.
     */
    public static HeadersPagerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_header_view_pager_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
