/*
 * Runs the main activity's one-time Hilt injection the first time its context becomes available,
 * using the component the activity builds lazily.
 */
package app.async;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import greg.io.care_app_android.MainActivity;

/**
 * A listener that injects the activity once its context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityContextListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip this block and each
        // activity instance is injected at most once.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject(
                    (MainActivity) activity);
        }
    }
}
