/*
 * Abstract binding base for the main activity layout. It keeps the app bar, bottom app bar, bottom
 * navigation view, toolbar and navigation container. The static inflate builds the whole layout
 * through the data-binding mapper, which picks the concrete binding class for activity_main.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

/** Views of layout activity_main. */
public abstract class MainScreenBindingBase extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    public final com.google.android.material.bottomnavigation.BottomNavigationView navView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View bottomNavContainer;

    public MainScreenBindingBase(Object _bindingComponent, View _root, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.bottomappbar.BottomAppBar bottomAppBar, com.google.android.material.bottomnavigation.BottomNavigationView navView, androidx.appcompat.widget.Toolbar toolbar, android.view.View bottomNavContainer) {
        // The 0 tells ViewDataBinding that the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.bottomAppBar = bottomAppBar;
        this.navView = navView;
        this.toolbar = toolbar;
        this.bottomNavContainer = bottomNavContainer;
    }

    public static MainScreenBindingBase inflate(LayoutInflater inflater) {
        // It inflates with no parent and with attachToRoot false, so the caller must attach the
        // returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }
}
