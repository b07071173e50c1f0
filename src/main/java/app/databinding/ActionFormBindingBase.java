/*
 * Abstract binding for a form layout with a button, header, footer, caption and time texts, an
 * input field, two images, a progress bar and a list. A subclass passes every view into the
 * constructor, which stores each one in a public final field. The static bind method attaches a
 * binding to a view that is already inflated, rather than inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ActionFormBindingBase extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the local field count, so 0 means the binding observes no
     * fields.
     */
    public static final int DEFAULT_FLAGS = 0;
    // views
    public final AppCompatButton actionButton;
    public final AppCompatTextView headerText;
    public final AppCompatTextView footerText;
    public final ProgressBar loadingBar;
    public final AppCompatEditText inputField;
    public final AppCompatImageView photoView;
    public final ImageView avatarView;
    public final RecyclerView itemRecycler;
    public final AppCompatTextView captionText;
    public final AppCompatTextView timeText;

    public ActionFormBindingBase(Object _bindingComponent, View _root, AppCompatButton actionButton, AppCompatTextView headerText, AppCompatTextView footerText, ProgressBar loadingBar, AppCompatEditText inputField, AppCompatImageView photoView, ImageView avatarView, RecyclerView itemRecycler, AppCompatTextView captionText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, DEFAULT_FLAGS);
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.footerText = footerText;
        this.loadingBar = loadingBar;
        this.inputField = inputField;
        this.photoView = photoView;
        this.avatarView = avatarView;
        this.itemRecycler = itemRecycler;
        this.captionText = captionText;
        this.timeText = timeText;
    }

    /**
     * Creates or finds the binding for view as the fragment_edit_plant layout, using the default
     * component; the cast throws ClassCastException if that binding is not an
     * ActionFormBindingBase.
     */
    public static ActionFormBindingBase bind(View view) {
        return (ActionFormBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_plant);
    }
}
