package app.async

import android.content.IntentSender
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import app.util.OneShot
import timber.log.Timber as AppLogger

/**
 * Consolidated handler for One-Tap sign-in and onboarding navigation in MainActivity.
 * mode 0: Navigate to onboarding
 * other: Route through the onboarding router
 */
class OneTapHandler(
    private val activity: MainActivity,
    private val mode: Int
) : Observer<Any?>, OnSuccessListener<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> { // Show Onboarding Logic
                val oneShot = value as OneShot<*>
                // The payload is whether the user is signed in; comparing to false ignores a null
                // or non-Boolean payload.
                if (oneShot.take() == false) {
                    AppLogger.i("Navigating user to onboarding")
                    activity.bottomNav.selectedItemId = R.id.fragment_tasks
                    val bundle = Bundle()
                    val navController = activity.navController
                    navController.navigate(R.id.launch_onboarding, bundle, null)
                }
            }
            else -> { // Onboarding router
                val oneShot = value as OneShot<*>
                if (oneShot.take() != null) {
                    val router = activity.onboardingRouter
                    val nav = activity.navController
                    // Routing uses the router's own selectedType, and the event payload only
                    // triggers it.
                    router.navigateForType(router.selectedType, nav)
                }
            }
        }
    }

    override fun onSuccess(task: Any?) {
        val result = task as BeginSignInResult
        try {
            // The sign-in request code identifies this result when it returns to the activity.
            // Fill-in intent, flags and extras are left empty or zero.
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                activity.signInRequestCode,
                null, 0, 0, 0
            )
        } catch (e: IntentSender.SendIntentException) {
            AppLogger.e("Couldn't start One Tap UI: ${e.localizedMessage}")
            // If the launch fails, the coordinator is completed with null so the pending sign-in
            // still ends.
            activity.signInCoordinator.complete(null)
        }
    }
}
