/*
 * Waits three seconds, then hides the help tip if the binding still exists.
 */
package greg.io.care_app_android.ui.plantvision

import android.view.View
import kotlinx.coroutines.delay

suspend fun ProgressHideCoroutine(fragment: PlantVisionCaptureFragment) {
    delay(3000)
    fragment.binding?.helpTip?.visibility = View.GONE
}
