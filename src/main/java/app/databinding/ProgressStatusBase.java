/*
 * Abstract binding for a status view with a title, a circular progress indicator from the Material
 * library, connection and action texts, and an icon. A subclass passes the five views once, and
 * because the fields are final they cannot be replaced later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressStatusBase extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final CircularProgressIndicator circularProgress;
    public final AppCompatTextView connectionText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;

    public ProgressStatusBase(Object bindings, View root, AppCompatTextView titleText, CircularProgressIndicator circularProgress, AppCompatTextView connectionText, AppCompatImageView iconView, AppCompatTextView actionText) {
        // No observable local fields are declared.
        super(bindings, root, 0);
        this.titleText = titleText;
        this.circularProgress = circularProgress;
        this.connectionText = connectionText;
        this.iconView = iconView;
        this.actionText = actionText;
    }
}
