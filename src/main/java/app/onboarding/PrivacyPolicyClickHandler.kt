/*
 * Opens the privacy policy page in a bottom sheet web view built on the fragment's context,
 * passing an empty map. It then records a privacy_policy welcome-button press.
 */
package app.onboarding

import android.content.Context
import app.util.BottomSheetWebView
import greg.io.care_app_android.ui.onboarding.OnboardingFragment

internal class PrivacyPolicyClickHandler(
  private val fragment: OnboardingFragment,
) : () -> Unit {
  public override fun invoke() {
    val webView = fragment.requireContext().let { context: Context ->
          BottomSheetWebView(context)
        }
    webView.open("https://cyvato.example/privacy/?utm_source=android_app", emptyMap())
    fragment.viewModel.trackWelcomeButtonPressed("privacy_policy")
  }
}
