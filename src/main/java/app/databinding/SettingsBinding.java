/*
 * Abstract binding base for the settings screen. It keeps fifteen views: three main entries, four
 * support entries, three action entries, a delete-request button, a logout entry, a progress bar,
 * and the botUserId and botVerNumber texts. Two of them, mainEntry3 and actionEntry3, are
 * ImageViews rather than text views. A concrete binding passes the views in through the
 * constructor. The static inflate builds the layout through the data-binding mapper with the
 * default component.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

/** Views of layout fragment_settings. */
public abstract class SettingsBinding extends ViewDataBinding {
    public final android.widget.TextView supportEntry3;
    public final android.widget.TextView supportEntry4;
    public final androidx.appcompat.widget.AppCompatButton mainEntryDeleteRequest;
    public final android.widget.ImageView actionEntry3;
    public final android.widget.TextView supportEntry1;
    public final android.widget.TextView supportEntry2;
    public final android.widget.ImageView mainEntry3;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView mainEntryLogout;
    public final android.widget.TextView actionEntry1;
    public final android.widget.TextView actionEntry2;
    public final android.widget.TextView mainEntry1;
    public final android.widget.TextView mainEntry2;
    public final android.widget.TextView botUserId;
    public final android.widget.TextView botVerNumber;

    /**
     * The parameter order does not follow the field names' grouping, so a subclass must pass each
     * view by position exactly as declared here.
     */
    public SettingsBinding(Object _bindingComponent, View _root, android.widget.TextView supportEntry3, android.widget.TextView supportEntry4, androidx.appcompat.widget.AppCompatButton mainEntryDeleteRequest, android.widget.ImageView actionEntry3, android.widget.TextView supportEntry1, android.widget.TextView supportEntry2, android.widget.ImageView mainEntry3, android.widget.ProgressBar progressBar, android.widget.TextView mainEntryLogout, android.widget.TextView actionEntry1, android.widget.TextView actionEntry2, android.widget.TextView mainEntry1, android.widget.TextView mainEntry2, android.widget.TextView botUserId, android.widget.TextView botVerNumber) {
        // The 0 tells ViewDataBinding that the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.supportEntry3 = supportEntry3;
        this.supportEntry4 = supportEntry4;
        this.mainEntryDeleteRequest = mainEntryDeleteRequest;
        this.actionEntry3 = actionEntry3;
        this.supportEntry1 = supportEntry1;
        this.supportEntry2 = supportEntry2;
        this.mainEntry3 = mainEntry3;
        this.progressBar = progressBar;
        this.mainEntryLogout = mainEntryLogout;
        this.actionEntry1 = actionEntry1;
        this.actionEntry2 = actionEntry2;
        this.mainEntry1 = mainEntry1;
        this.mainEntry2 = mainEntry2;
        this.botUserId = botUserId;
        this.botVerNumber = botVerNumber;
    }

    /**
     * Returns the concrete binding that the mapper registers for fragment_settings, typed as this
     * base class.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
