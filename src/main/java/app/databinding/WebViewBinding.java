/*
 * Binds a web view screen. The root RelativeLayout in slot 0 is itself the view passed to
 * LayoutBaseBinding, while the web view, close button and loading bar are only cast. The root is
 * tagged with this binding, and one dirty-flag word tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class WebViewBinding extends LayoutBaseBinding {
    /**
     * Three ids take slots 1 to 3: web_view, close_button and loading.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, the root layout in slot 0 is passed on as a field;
        // below, its tag is then cleared.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            );
        // casts only check the view types
        androidx.appcompat.widget.AppCompatImageView closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        android.widget.ProgressBar loading = (android.widget.ProgressBar) bindings[3];
        greg.io.care_app_android.util.ObservableWebView webView = (greg.io.care_app_android.util.ObservableWebView) bindings[1];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Sets one dirty bit so the first pass requested next is reported as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
