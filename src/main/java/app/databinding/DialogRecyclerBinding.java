package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Arguments map in order to cancelPost, dialogRecycler and progressBar3.
 */
public abstract class DialogRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView cancelPost;
    public final RecyclerView dialogRecycler;
    public final ProgressBar progressBar3;

    static {
        // Assigned once in the static initializer and stays 0.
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
}
