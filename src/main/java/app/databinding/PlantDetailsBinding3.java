/*
 * Abstract binding for a plant tips card section: two constraint Groups for the complete and
 * incomplete states, edit and next texts, a percent-change progress bar and a tips ViewPager2.
 * inflate builds it from the tips section layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PlantDetailsBinding3 extends ViewDataBinding {
    public final Group completeGroup;
    public final TextView editButton;
    public final Group incompleteGroup;
    public final TextView nextButton;
    public final ProgressBar pctChangeBar;
    public final ViewPager2 tipsViewPager;

    public PlantDetailsBinding3(Object _bindingComponent, View _root
        , Group plantDetailsComplete, TextView plantDetailsEdit, Group plantDetailsIncomplete,
            TextView plantDetailsNext, ProgressBar pctChangeBar, ViewPager2 tipsViewPager
    ) {
        super(_bindingComponent, _root, 0);
        // Parameter names differ from field names: plantDetailsComplete goes to completeGroup,
        // plantDetailsEdit to editButton, plantDetailsIncomplete to incompleteGroup and
        // plantDetailsNext to nextButton.
        this.completeGroup = plantDetailsComplete;
        this.editButton = plantDetailsEdit;
        this.incompleteGroup = plantDetailsIncomplete;
        this.nextButton = plantDetailsNext;
        this.pctChangeBar = pctChangeBar;
        this.tipsViewPager = tipsViewPager;
    }

    public static PlantDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through, so the caller decides whether the section joins
        // the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plant_card_tips_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
