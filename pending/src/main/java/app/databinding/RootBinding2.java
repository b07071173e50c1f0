package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class RootBinding2 extends EmptyBinding {

    public long dirtyFlags = -1L;

    public RootBinding2(DataBindingComponent bindingComponent, View root) {
        // With no id map, only bindings[0] is read below, so the count stays 1.
        this(bindingComponent, root, ViewDataBinding.X(root, 1, null));
    }

    private RootBinding2(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // The base takes no views, so this binding only tags root and tracks dirtyFlags.
        super(bindingComponent, root);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        Y();
    }

    // clears the pending rebind flag
    @Override
    public final void T() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // reports whether a rebind is pending
    @Override
    public final boolean U() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
