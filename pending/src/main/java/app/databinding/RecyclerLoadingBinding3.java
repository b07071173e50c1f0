package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBinding3 extends LoadingListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public RecyclerLoadingBinding3(DataBindingComponent bindings, View root) {
        // The count 3 covers indices 0 to 2 read below.
        this(bindings, root, ViewDataBinding.X(root, 3, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private RecyclerLoadingBinding3(DataBindingComponent bindings, View root, Object[] views) {
        // The ProgressBar loading (views[2]) goes before recycler (views[1]), following the
        // superclass parameter order.
        super(bindings, root, (ProgressBar) views[2], (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero, so U() reports pending work until T() resets it.
            this.dirtyFlags = 1;
        }
        Y();
    }

    static {
        viewIds.put(R.id.recycler, 1);
        viewIds.put(R.id.loading, 2);
    }

    @Override
    public final void T() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean U() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
