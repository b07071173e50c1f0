package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SurveyListBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.TextView footerText;
    public final android.widget.TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are passed in the order title, recycler, footer.
     */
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
}
