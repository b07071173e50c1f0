/*
 * Holds a title, a RecyclerView and a footer text as final fields, and can inflate a survey layout
 * into a new binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class SurveyListBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.TextView footerText;
    public final android.widget.TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SurveyListBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.recycler = recycler;
        this.footerText = footerText;
    }

    /**
     * Inflates R.layout.fragment_persona_survey with the default component; attachToRoot controls
     * whether the view joins root.
     */
    public static SurveyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_persona_survey, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
