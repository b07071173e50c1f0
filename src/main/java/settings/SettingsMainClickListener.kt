/*
 * Handles clicks on the main settings rows, chosen by actionId: 0 signs out, 1 opens the terms in
 * a bottom-sheet web view, and any other value opens an external profile page. Sign-out checks
 * connectivity first and takes a different repository path when the device is offline.
 */
package settings

import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import greg.io.care_app_android.ui.settings.SettingsFragment
import app.util.BottomSheetWebView

public class SettingsMainClickListener(
    @JvmField public val fragment: SettingsFragment,
    @JvmField public val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()

                viewModel.logEvent(AnalyticsEvent.SETTINGS_SIGNOUT_BUTTON_PRESSED)

                val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork())
                // Online means the active network reports transport 0, 1 or 3. With no active
                // network the capabilities are null, every comparison is false, and the device
                // counts as offline.
                val isOnline = (networkCapabilities?.hasTransport(0) == true || networkCapabilities?.hasTransport(1) == true || networkCapabilities?.hasTransport(3) == true)
                val authRepo = viewModel.authRepository
                // The online path hands the activity to the manual sign-out. The offline path logs
                // an extra offline event and calls the plain signOut.
                if (isOnline) {
                    authRepo.signOutManually(activity)
                } else {
                    viewModel.analytics.logEvent(
                        AnalyticsEvent.SIGNOUT_TRIGGERED_MANUALLY_OFFLINE, emptyMap(),
                    )
                    authRepo.signOut()
                }
            }

            1 -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_TERMS_AND_CONDITIONS_PRESSED)

                val webView = BottomSheetWebView(fragment.requireContext())
                webView.open(
                    url = "https://care.example/terms/?utm_source=android_app",
                    additionalHttpHeaders = emptyMap(),
                )
            }

            else -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_INSTAGRAM_PRESSED)

                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.account/")))
            }
        }
    }
}
