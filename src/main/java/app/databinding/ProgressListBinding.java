/*
 * Base binding holding a progress bar and a RecyclerView. Its bind method wraps an already
 * inflated view of the fragment_add_plant_confirmation_dialog layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ProgressListBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView list;

    public ProgressListBinding(Object _bindingComponent, View _root, ProgressBar progressBar, RecyclerView list) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.list = list;
    }

    /**
     * Gets the binding for that layout id on the given view. The cast throws ClassCastException if
     * the result is not a ProgressListBinding.
     */
    public static ProgressListBinding bind(View view) {
        return (ProgressListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_plant_confirmation_dialog);
    }
}
