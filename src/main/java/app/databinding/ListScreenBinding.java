/*
 * Holds the header TextView and the RecyclerView of one list layout, assigned once in the
 * constructor. The inflate factory builds the binding from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class ListScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final TextView headerText;

    public final RecyclerView itemList;

    public ListScreenBinding(Object _bindingComponent, View _root,
        TextView headerText, RecyclerView itemList) {
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.itemList = itemList;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the generic inflateInternal call. The runtime's binding
        // for this layout must therefore be a ListScreenBinding, or the return throws
        // ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral_source, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
