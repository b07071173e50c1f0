/*
 * Binds a layout whose root ConstraintLayout holds a single player view, which is passed to
 * VideoPlayerBinding. The player id takes slot 1 of a two-slot array and the root takes slot 0.
 * The constructor clears the root's tag, registers the binding, sets dirtyFlags to 1 and requests
 * a rebind, after which executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class VideoBinding extends VideoPlayerBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.video, 1);
    }

    /**
     * Any nonzero value means pending; -1 covers the time before the constructor sets 1.
     */
    public long dirtyFlags = -1L;

    public VideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private VideoBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // The cast throws ClassCastException if the view with id video is not a StyledPlayerView.
        super(bindingComponent, root
                , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // clears the pending rebind flag
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
