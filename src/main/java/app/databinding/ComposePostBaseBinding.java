/*
 * Exposes the text input, progress bar and avatar image of a compose layout as final fields. A
 * static inflate builds the binding for the fragment_timeline_add_note layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ComposePostBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final EditText contentInput;
    public final ProgressBar loadingIndicator;
    public final AppCompatImageView userAvatar;

    public ComposePostBaseBinding(Object _bindingComponent, View _root, EditText contentInput, ProgressBar loadingIndicator, AppCompatImageView userAvatar) {
        super(_bindingComponent, _root, 0);
        this.contentInput = contentInput;
        this.loadingIndicator = loadingIndicator;
        this.userAvatar = userAvatar;
    }

    public static ComposePostBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates into root and attaches only when attachToRoot is true. It uses the process-wide
        // default binding component, which is null unless one was set through DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_add_note, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
