/*
 * Holds a title TextView and a RecyclerView as final fields and can inflate a survey layout into a
 * new binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    /**
     * Fixed at 0 in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerTitleBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.recycler = recycler;
    }

    /**
     * Inflates R.layout.fragment_experience_survey with the default component; the view is added
     * to root only when attachToRoot is true.
     */
    public static RecyclerTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_experience_survey, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
