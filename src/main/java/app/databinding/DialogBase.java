/*
 * Abstract binding for a bottom-sheet picker layout with a list, a done button and a loading
 * indicator; inflate builds the concrete binding from that layout resource.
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

public abstract class DialogBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final RecyclerView dialogRecycler;
    public final AppCompatTextView doneButton;
    public final ProgressBar loadingIndicator;

    public DialogBase(Object bindings, View root, RecyclerView dialogRecycler, AppCompatTextView doneButton, ProgressBar loadingIndicator) {
        super(bindings, root, 0);
        this.dialogRecycler = dialogRecycler;
        this.doneButton = doneButton;
        this.loadingIndicator = loadingIndicator;
    }

    public static DialogBase inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view tree. The library's default
        // binding component is used, and the generic return type of inflateInternal yields this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_member_picker, null, false, DataBindingUtil.getDefaultComponent());
    }
}
