/*
 * Handles clicks on settings action rows, with actionId picking the action: 0 asks for
 * confirmation before deleting the account, 1 opens the privacy policy in a bottom-sheet web view,
 * and any other value opens an external group page in another app. Each branch logs its own
 * analytics event before it acts.
 */
package settings

import app.analytics.AnalyticsEvent
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import dialog.DialogButtonListener
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.settings.SettingsFragment
import app.util.BottomSheetWebView

public class SettingsActionClickListener(
    @JvmField public val fragment: SettingsFragment,
    @JvmField public val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_DELETEACCOUNT_PRESSED)

                val context = fragment.getContext()
                // A detached fragment has no context, so the click is still logged but no dialog
                // appears.
                if (context !== null) {
                    // 7 is the action id read by the listener class; it picks what the button does.
                    val positiveClick = DialogButtonListener(7, fragment)
                    // FragmentDialogClickListener(fragment, 5)'s branch: logs the cancel and closes the dialog.
                    val negativeClick = DialogInterface.OnClickListener { dialog, _ ->
                        viewModel.logEvent(AnalyticsEvent.SETTINGS_DELETEACCOUNT_CANCEL_PRESSED)
                        dialog.dismiss()
                    }
                    // Title, message and both button labels come from string resources, and show()
                    // builds and displays the dialog in one call.
                    val builder = AlertDialog.Builder(context)
                        .setTitle(fragment.getString(R.string.delete_account))
                    builder.setMessage(fragment.getString(R.string.delete_account_question))
                        .setPositiveButton(R.string.yes, positiveClick)
                        .setNegativeButton(R.string.no, negativeClick)
                        .show()

                }
            }

            1 -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_PRIVACYPOLICY_PRESSED)

                // requireContext throws IllegalStateException when the fragment is detached,
                // unlike the null check in the delete branch.
                val webView = BottomSheetWebView(fragment.requireContext())
                webView.open(
                    url = "https://care.example/privacy/?utm_source=android_app",
                    additionalHttpHeaders = emptyMap(),
                )
            }

            else -> {
                val viewModel = fragment.viewModel

                viewModel.logEvent(AnalyticsEvent.SETTINGS_FACEBOOK_PRESSED)

                // Any actionId other than 0 or 1 lands here, so an unexpected id opens this page
                // rather than failing.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000")))
            }
        }
    }
}
