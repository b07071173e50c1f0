/*
 * Abstract binding for a form layout with five image buttons, three text inputs, three images, two
 * recycler lists, a progress bar, a root ConstraintLayout and three texts. A subclass passes every
 * view to the single constructor, which copies each into a public final field. The static bind
 * method attaches a binding to an existing view of the compose_fragment layout through the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class FilterFormBindingBase extends ViewDataBinding {

    /**
     * Given to ViewDataBinding as the local field count, so no observable fields are watched.
     */
    public static final int DEFAULT_FLAGS = 0;
    // views
    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton sendButton;
    public final AppCompatImageButton attachButton;
    public final EditText titleInput;
    public final EditText bodyInput;
    public final EditText tagInput;
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ImageView photoView;
    public final ImageButton moreButton;
    public final AppCompatTextView titleView;
    public final RecyclerView mediaRecycler;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    public final RecyclerView listRecycler;
    public final TextView captionText;
    public final TextView footerText;

    /**
     * Arguments of the same type, such as the three EditText inputs or the two RecyclerViews, are
     * told apart only by position, so a caller that swaps two of them still compiles but fills the
     * wrong fields.
     */
    public FilterFormBindingBase(Object _bindingComponent, View _root, AppCompatTextView titleView, AppCompatImageButton closeButton, AppCompatImageButton clearButton, AppCompatImageButton sendButton, AppCompatImageButton attachButton, EditText titleInput, EditText bodyInput, AppCompatImageView iconView, EditText tagInput, AppCompatImageView imageView, RecyclerView mediaRecycler, ProgressBar progressBar, ConstraintLayout rootLayout, ImageView photoView, TextView captionText, ImageButton moreButton, TextView footerText, RecyclerView listRecycler) {
        super(_bindingComponent, _root, DEFAULT_FLAGS);
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.iconView = iconView;
        this.tagInput = tagInput;
        this.imageView = imageView;
        this.mediaRecycler = mediaRecycler;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.captionText = captionText;
        this.moreButton = moreButton;
        this.footerText = footerText;
        this.listRecycler = listRecycler;
    }

    /**
     * The cast throws ClassCastException if the binding created for view does not extend
     * FilterFormBindingBase.
     */
    public static FilterFormBindingBase bind(View view) {
        return (FilterFormBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.compose_fragment);
    }
}
