/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView and a loading Group, passes
 * both to RecyclerGroupBinding and takes no variables. The public constructor gathers five slots
 * with mapBindings, and the private one casts two of them, tags the root and marks itself dirty.
 * dirtyFlags is the only state: 1 after construction or invalidateAll, and 0 after
 * executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import greg.io.care_app_android.R;

public final class RecyclerLoadingBindingImpl extends RecyclerGroupBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public RecyclerLoadingBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private RecyclerLoadingBindingImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        final View root,
        final Object[] views
    ) {
        // Slot 4 is the loading Group and slot 1 is the recycler; the backdrop and spinner at
        // slots 2 and 3 are mapped but not passed up.
        super(
            bindingComponent,
            root,
            (Group) views[4],
            (RecyclerView) views[1]
        );

        ((ConstraintLayout) views[0]).setTag(null);

        // The dataBinding tag on the root is how this binding is found from its view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewIdMap.put(R.id.recycler, 1);
        viewIdMap.put(R.id.loading_backdrop, 2);
        viewIdMap.put(R.id.loading_spinner, 3);
        viewIdMap.put(R.id.loading, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
