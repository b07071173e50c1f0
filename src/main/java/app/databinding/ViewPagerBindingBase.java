/*
 * Abstract binding for a layout whose only bound view is a ViewPager2, held in a public final
 * field. The static inflate method builds the binding for that layout using the app's default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

/** Views of layout fragment_photo_viewer. */
public abstract class ViewPagerBindingBase extends ViewDataBinding {
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ViewPagerBindingBase(Object _bindingComponent, View _root, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.viewPager = viewPager;
    }

    public static ViewPagerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its generated binding. When attachToRoot
        // is false, the view is not added to root; root only supplies its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_viewer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
