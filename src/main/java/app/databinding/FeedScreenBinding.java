/*
 * Abstract binding that holds eleven views of one screen layout: two RecyclerViews, a ProgressBar,
 * a TabLayout, an avatar image and several text views. A generated subclass finds the views and
 * passes them in constructor order, and callers obtain an instance through the inflate factory.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class FeedScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_TAB = 0;

    public final RecyclerView listRecycler;

    public final ProgressBar loadingBar;

    public final TextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public final TabLayout tabLayout;

    public final AppCompatTextView badgeText;

    public final TextView statusText;

    public final RecyclerView gridRecycler;

    public final AppCompatImageView avatarImage;

    public final TextView footerText;

    /**
     * The parameter order is fixed. A subclass that swapped two views of the same type, such as
     * the two RecyclerViews, would still compile but would bind each to the wrong field.
     */
    public FeedScreenBinding(Object _bindingComponent, View _root,
        RecyclerView listRecycler, ProgressBar loadingBar, TextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView actionText, TabLayout tabLayout,
        AppCompatTextView badgeText, TextView statusText, RecyclerView gridRecycler,
        AppCompatImageView avatarImage, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.listRecycler = listRecycler;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.gridRecycler = gridRecycler;
        this.avatarImage = avatarImage;
        this.footerText = footerText;
    }

    /**
     * Uses the default binding component, so any binding adapters run through whatever component
     * DataBindingUtil has set globally.
     */
    public static FeedScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oasis, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
