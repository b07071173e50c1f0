/*
 * Binding for a question card layout. It maps the container, the side button and the question text
 * by id and passes all three to QuestionCardBase, so every mapped child is kept. Construction ends
 * by marking the binding dirty and requesting a rebind, which only resets dirtyFlags because the
 * layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class QuestionCardBinding extends QuestionCardBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public QuestionCardBinding(DataBindingComponent bindings, View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private QuestionCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The root goes first and bindings last, following the base constructor's order; the
        // container is cast only to View.
        super(root, (View) views[1], (ImageView) views[2], (TextView) views[3], bindings);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Non-zero, so hasPendingBindings() reports pending work until executeBindings() resets it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.question_container, 1);
        viewIds.put(R.id.side_button, 2);
        viewIds.put(R.id.question, 3);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // With the flag set, the scheduled pass finds pending work and clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
