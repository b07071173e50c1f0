/*
 * Holds static wrappers for two Android calls: one sets fallback line spacing on a StaticLayout
 * builder, the other schedules a retry task.
 */
package greg.io.care_app_android.ui.plantvision;

import android.os.Handler;
import android.text.StaticLayout;

import retry.RetryTask;

public final class PlantVisionHelper {

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static boolean postDelayedWithToken(Handler handler, RetryTask retryTask) {
        // Waits 500 ms, tags the task with a fixed token for removal by token, and returns false
        // if it could not be queued.
        return handler.postDelayed(retryTask, "retry_token", 500L);
    }

}
