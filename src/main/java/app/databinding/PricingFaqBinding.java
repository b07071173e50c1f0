/*
 * Binding for a pricing FAQ block with support, privacy, terms and accessibility texts and a
 * restore-purchase button. Ten child views are mapped by id: five go to the superclass and five
 * are only cast. Rebinding changes no views, only dirtyFlags, which hasPendingBindings reads under
 * the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class PricingFaqBinding extends TextButtonsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public PricingFaqBinding(DataBindingComponent bindings, View root) {
        // Eleven slots: the root at 0 plus the ten ids numbered 1 to 10 in viewIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 11, null, viewIds));
    }

    // views holds the mapped layout views, index 0 being the root layout
    private PricingFaqBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Passed in this order: accessibility text (10), support text (3), privacy policy (7),
        // restore button (6), terms of service (9).
        super(bindings, root, (TextView) views[10], (TextView) views[3], (TextView) views[7], (Button) views[6], (TextView) views[9]);
        this.dirtyFlags = -1;
        // Views not kept by the binding are only type-checked
        TextView alreadySubscribed = (TextView) views[5];
        TextView dot = (TextView) views[8];
        TextView gotAQuestion = (TextView) views[2];
        // Cast only to View, so any view type at that id passes.
        View restoreContainer = (View) views[4];
        TextView thinkingEmoji = (TextView) views[1];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks the library to schedule executeBindings; until it runs, hasPendingBindings returns
        // true.
        requestRebind();
    }

    static {
        viewIds.put(R.id.thinking_emoji, 1);
        viewIds.put(R.id.got_a_question, 2);
        viewIds.put(R.id.pricing_faq_support, 3);
        viewIds.put(R.id.restore_container, 4);
        viewIds.put(R.id.already_subscribed, 5);
        viewIds.put(R.id.restore_purchase, 6);
        viewIds.put(R.id.privacy_policy_text, 7);
        viewIds.put(R.id.dot, 8);
        viewIds.put(R.id.terms_of_service_text, 9);
        viewIds.put(R.id.accessibility_text, 10);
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
