/*
 * Abstract binding for a care details layout that exposes a RecyclerView and a ConstraintLayout
 * group, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RecyclerGroupBinding extends ViewDataBinding{

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final Group contentGroup;
    @NonNull
    public final RecyclerView recyclerView;
    public RecyclerGroupBinding(Object _bindingComponent, View _root,
                                   androidx.constraintlayout.widget.Group contentGroup,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.contentGroup = contentGroup;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds an already inflated care details view using the default component. The result is cast,
     * so the view must belong to a layout whose binding is a RecyclerGroupBinding.
     */
    public static RecyclerGroupBinding bind(View view) {
        return (RecyclerGroupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_care_details);
    }
}
