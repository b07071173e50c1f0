/*
 * Abstract binding for a purchase screen layout with close and call-to-action texts, a leaf
 * background, a loading group and backdrop, two RecyclerViews and a trial description. The
 * constructor stores the eight views and tracks no observable fields. inflate() builds the binding
 * from its layout resource using the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class PurchaseOptionsBinding extends ViewDataBinding{

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView ctaButton;
    @NonNull
    public final View leafsBackground;
    @NonNull
    public final androidx.constraintlayout.widget.Group loading;
    @NonNull
    public final FrameLayout loadingBackdrop;
    @NonNull
    public final RecyclerView purchaseOptions;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView trialDescription;
    /**
     * Both RecyclerViews share a type, so purchaseOptions and recycler must be passed in this
     * order. Swapping them compiles, but each field would then hold the other list.
     */
    public PurchaseOptionsBinding(Object _bindingComponent, View _root,
                                     TextView closeButton, TextView ctaButton, View leafsBackground,
                                     androidx.constraintlayout.widget.Group loading,
                                     FrameLayout loadingBackdrop, RecyclerView purchaseOptions,
                                     RecyclerView recycler, TextView trialDescription) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.ctaButton = ctaButton;
        this.leafsBackground = leafsBackground;
        this.loading = loading;
        this.loadingBackdrop = loadingBackdrop;
        this.purchaseOptions = purchaseOptions;
        this.recycler = recycler;
        this.trialDescription = trialDescription;
    }

    /**
     * When attachToRoot is false, the inflated view is not added to root, and root only supplies
     * layout parameters.
     */
    public static PurchaseOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_super_greg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
