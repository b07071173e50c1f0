package app.async

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnFailureListener
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import app.util.OneShot
import app.callbacks.ReviewFlowListener
import timber.log.Timber as AppLogger

/**
 * Consolidated handler for various result-driven UI updates in MainActivity.
 * 
 * mode 0: Tasks tab icon from the badge count
 * mode 1: Bottom navigation tab selection
 * other: In-app review request
 *
 * Also reports One-Tap sign-in failures.
 */
class MainActivityResultHandler(
    private val activity: MainActivity,
    private val mode: Int
) : Observer<Any?>, OnFailureListener {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> { // Badge count
                // This cast throws if the value is null or not an Int, so mode 0 must only observe
                // an Int badge-count source.
                val badgeCount = value as Int
                val tab = activity.bottomNav.menu.findItem(R.id.fragment_tasks)
                if (badgeCount > 0) {
                    tab.setIcon(R.drawable.care_tab_active_selector)
                } else {
                    tab.setIcon(R.drawable.care_tab_selector)
                }
            }
            1 -> { // Tab selection
                val tabId = value as Int
                activity.bottomNav.selectedItemId = tabId
            }
            else -> { // Review request
                val oneShot = value as OneShot<*>
                // The review flow starts only when take() yields a value; the value itself is not
                // used here.
                if (oneShot.take() != null) {
                    val manager = activity.reviewManager
                    manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(activity, null))
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        AppLogger.e("One-Tap Begin Signin Failure: ${e.localizedMessage}")
        // Completing with null reports a failed sign-in; OneTapHandler does the same when the
        // One-Tap UI cannot start.
        activity.signInCoordinator.complete(null)
    }
}
