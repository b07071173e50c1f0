package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.appsflyer.R;

public final class PhotoBindingImpl extends PhotoViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R here is the imported com.appsflyer.R, so this key is that class's constant. The tag
        // key below is qualified with the app's own R.
        sViewsWithIds.put(R.id.image, 1);
    }

    public PhotoBindingImpl(@Nullable b_2 bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.X(root, 2, sViewsWithIds));
    }
    private PhotoBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer, so the first U() check returns true.
                mDirtyFlags = 1L;
        }
        Y();
    }
    public long mDirtyFlags = -1L;

    @Override
    public final boolean U() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void T() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
