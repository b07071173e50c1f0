/*
 * Handles clicks on the support settings rows: actionId 0 opens the help page in another app
 * through an ACTION_VIEW intent, and any other value opens the accessibility page in a
 * bottom-sheet web view. Each branch logs its analytics event first.
 */
package settings

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import greg.io.care_app_android.ui.settings.SettingsFragment
import app.util.BottomSheetWebView

public class SettingsSupportClickListener(
    @JvmField public val fragment: SettingsFragment,
    @JvmField public val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_HELP_AND_SUPPORT_PRESSED)

                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://care.example/support/?utm_source=android_app")))
            }

            else -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_ACCESSIBILITY_PRESSED)

                val webView = BottomSheetWebView(fragment.requireContext())
                webView.open(
                    url = "https://care.example/accessibility/?utm_source=android_app",
                    additionalHttpHeaders = emptyMap(),
                )
            }
        }
    }
}
