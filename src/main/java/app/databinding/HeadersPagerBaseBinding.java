package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class HeadersPagerBaseBinding extends ViewDataBinding {

    /**
     * Final, and assigned once from the value the subclass constructor passes.
     */
    public final ViewPager2 pager;

    public HeadersPagerBaseBinding(Object bindingComponent, View view, ViewPager2 pager) {
        super(bindingComponent, view, 0);
        this.pager = pager;
    }
}
