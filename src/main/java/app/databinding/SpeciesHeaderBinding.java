/*
 * Binds the species header layout. mapBindings collects the image, name, genus and info button by
 * id, and the private constructor passes all four to CardHeaderBindingBase with the root first and
 * the binding component last. It then registers the binding on the root and requests a first pass.
 * No variables exist, so each pass only clears dirtyFlags and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class SpeciesHeaderBinding extends CardHeaderBindingBase {

    public static final SparseIntArray viewIds;

    static {
            // After the root, slots follow the order of the puts: species_image 1, name 2, genus
            // 3, info_button 4.
            viewIds = new SparseIntArray();
            viewIds.put(R.id.species_image, 1);
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.genus, 3);
        viewIds.put(R.id.info_button, 4);
        }

    public long dirtyFlags = -1L;

    public SpeciesHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, viewIds));
    }

    private SpeciesHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] indexMap) {
            // The arguments go in a different order from the slots: info_button (4) first as an
            // ImageView, then species_image (1), genus (3) and name (2).
            super(_root, (ImageView) indexMap[4],
                    (AppCompatImageView) indexMap[1], (AppCompatTextView) indexMap[3],
                    (AppCompatTextView) indexMap[2], _bindingComponent);

                ((ConstraintLayout) indexMap[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
                        this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                    this.dirtyFlags = 0;
                }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                    if (this.dirtyFlags != 0)
                        return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
