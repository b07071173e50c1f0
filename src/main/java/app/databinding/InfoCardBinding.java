/*
 * Abstract base that stores five AppCompat views of a card (title, subtitle, icon, detail and
 * action) as final fields for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView actionView;

    /**
     * Fields are assigned in argument order, so a subclass must pass the views in exactly this
     * sequence; swapping two text views compiles but cross-wires them.
     */
    public InfoCardBinding(Object bindingComponent, View view, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView detailView, AppCompatTextView actionView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.actionView = actionView;
    }
}
