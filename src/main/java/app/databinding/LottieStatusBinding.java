/*
 * Holds three Lottie animation views, each paired with a label TextView, from one inflated layout.
 * The constructor stores them in primary, secondary, tertiary order, and callers obtain an
 * instance through the inflate factory.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class LottieStatusBinding extends ViewDataBinding {

    public final LottieAnimationView primaryAnimation;

    public final TextView primaryLabel;

    public final LottieAnimationView secondaryAnimation;

    public final TextView secondaryLabel;

    public final LottieAnimationView tertiaryAnimation;

    public final TextView tertiaryLabel;

    /**
     * Arguments alternate animation and label. A swap inside one pair does not compile because the
     * types differ, but swapping two whole pairs does compile.
     */
    public LottieStatusBinding(Object _bindingComponent, View _root,
        LottieAnimationView primaryAnimation, TextView primaryLabel,
        LottieAnimationView secondaryAnimation, TextView secondaryLabel,
        LottieAnimationView tertiaryAnimation, TextView tertiaryLabel) {
        super(_bindingComponent, _root, 0);
        this.primaryAnimation = primaryAnimation;
        this.primaryLabel = primaryLabel;
        this.secondaryAnimation = secondaryAnimation;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryAnimation = tertiaryAnimation;
        this.tertiaryLabel = tertiaryLabel;
    }

    public static LottieStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.species_card_badges_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
