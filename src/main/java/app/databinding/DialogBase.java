package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final RecyclerView dialogRecycler;
    public final AppCompatTextView doneButton;
    public final ProgressBar loadingIndicator;

    /**
     * The three views have distinct types, so a misordered argument fails to compile. The 0 means
     * no observable fields are tracked.
     */
    public DialogBase(Object bindings, View root, RecyclerView dialogRecycler, AppCompatTextView doneButton, ProgressBar loadingIndicator) {
        super(bindings, root, 0);
        this.dialogRecycler = dialogRecycler;
        this.doneButton = doneButton;
        this.loadingIndicator = loadingIndicator;
    }
}
