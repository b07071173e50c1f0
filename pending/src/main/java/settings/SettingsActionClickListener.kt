package settings

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.community.compose.FragmentDialogClickListener
import dialog.DialogButtonListener
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.settings.SettingsFragment
import app.util.BottomSheetWebView

/**
 * actionId 0 asks to delete the account, 1 opens the privacy policy, and any other value opens the
 * Facebook group.
 */
public class SettingsActionClickListener(
    @JvmField public val fragment: SettingsFragment,
    @JvmField public val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.getViewModel()

                viewModel.logEvent(AnalyticsEvent.SETTINGS_DELETEACCOUNT_PRESSED)

                val context = fragment.getContext()
                // With no context the press is still logged, but no dialog appears.
                if (context !== null) {
                    // 7 and 5 are action ids read by the two listener classes. They pick what each
                    // button does.
                    val positiveClick = DialogButtonListener(7, fragment)
                    val negativeClick = FragmentDialogClickListener(fragment, 5)
                    val aD = AlertDialog.Builder(context)
                        .setTitle(fragment.getString(R.string.delete_account))
                    aD.setMessage(fragment.getString(R.string.delete_account_question))
                        .setPositiveButton(R.string.yes, positiveClick)
                        .setNegativeButton(R.string.no, negativeClick)
                        .show()

                }
            }

            1 -> {
                val viewModel = fragment.getViewModel()

                viewModel.logEvent(AnalyticsEvent.SETTINGS_PRIVACYPOLICY_PRESSED)

                // requireContext throws IllegalStateException if the fragment is detached when
                // clicked.
                val webView = BottomSheetWebView(fragment.requireContext())
                webView.open(
                    url = "https://care.example/privacy/?utm_source=android_app",
                    headers = emptyMap(),
                )
            }

            else -> {
                val viewModel = fragment.getViewModel()

                viewModel.logEvent(AnalyticsEvent.SETTINGS_FACEBOOK_PRESSED)

                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000")))
            }
        }
    }
}
