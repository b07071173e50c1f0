/*
 * Abstract binding base for a hashtag row; it keeps the icon and the two text views that a
 * concrete binding passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of layout hashtag_item. */
public abstract class HashtagItemBindingBase extends ViewDataBinding {
    public final android.widget.ImageView hashtagIcon;
    public final androidx.appcompat.widget.AppCompatTextView displayName;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;

    public HashtagItemBindingBase(Object _bindingComponent, View _root, android.widget.ImageView hashtagIcon, androidx.appcompat.widget.AppCompatTextView displayName, androidx.appcompat.widget.AppCompatTextView subtitle) {
        // The 0 tells ViewDataBinding that the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.hashtagIcon = hashtagIcon;
        this.displayName = displayName;
        this.subtitle = subtitle;
    }
}
