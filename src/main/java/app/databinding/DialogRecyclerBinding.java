/*
 * Abstract binding for a dialog with a cancel text, a recycler list and a progress bar; subclasses
 * supply the found views, and inflate builds a concrete instance from the plant picker bottom
 * sheet layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class DialogRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView cancelPost;
    public final RecyclerView dialogRecycler;
    public final ProgressBar progressBar3;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogRecyclerBinding(Object _bindingComponent, View _root
        , AppCompatTextView AppCompatTextView, RecyclerView RecyclerView, ProgressBar ProgressBar
    ) {
        super(_bindingComponent, _root, 0);
        this.cancelPost = AppCompatTextView;
        this.dialogRecycler = RecyclerView;
        this.progressBar3 = ProgressBar;
    }

    public static DialogRecyclerBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root comes back unattached and with
        // no parent layout params; the caller attaches it itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_plant_picker, null, false, DataBindingUtil.getDefaultComponent());
    }
}
