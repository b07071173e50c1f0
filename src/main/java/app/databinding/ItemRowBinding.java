/*
 * Abstract binding for a row with an image and a text view and one item variable; subclasses
 * implement setItem, while getItem returns the stored mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.editplant.callbacks.EditPlantViewItem;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Not set by the constructor, so getItem returns null until a subclass stores an item.
     */
    public EditPlantViewItem.SectionViewItem mItem;
    public final AppCompatTextView textView;

    public ItemRowBinding(Object _bindingComponent, View _root
        , ImageView ImageView, AppCompatTextView AppCompatTextView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = ImageView;
        this.textView = AppCompatTextView;
    }

    public abstract void setItem(EditPlantViewItem.SectionViewItem Item);

    public EditPlantViewItem.SectionViewItem getItem() {
        return mItem;
    }
}
