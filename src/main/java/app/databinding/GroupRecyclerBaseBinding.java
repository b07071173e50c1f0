/*
 * Exposes a constraint Group and a RecyclerView from one layout. A static inflate for the
 * fragment_create_reminder layout returns the binding as this type.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class GroupRecyclerBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final Group groupView;
    public final RecyclerView recyclerView;

    public GroupRecyclerBaseBinding(Object _bindingComponent, View _root, Group groupView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.groupView = groupView;
        this.recyclerView = recyclerView;
    }

    public static GroupRecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component. When attachToRoot is false, root only supplies
        // layout params and the inflated view stays detached for the caller to add.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_reminder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
