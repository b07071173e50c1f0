/*
 * Reports a paywall tap-to-pay event through the view model's user repository, with the paywall
 * name, selected SKU, trial eligibility and entry point.
 */
package app.iap.adapter

import app.analytics.AnalyticsEvent
import greg.io.care_app_android.ui.iap.SuperGregViewModel
import greg.io.networking.webservices.UserRequestBody

class PaywallTapCoroutine(private val viewModel: SuperGregViewModel) {
    suspend operator fun invoke() {
        // Unset values are sent as "N/A", or as false for trial eligibility.
        viewModel.userRepository.sendPaywallProperties(
            AnalyticsEvent.FUNNEL_PAYWALL_TAP_TO_PAY.eventName,
            null,
            UserRequestBody.PaywallProperties(
                viewModel.paywallName,
                viewModel.selectedSku ?: "N/A",
                viewModel.trialEligible ?: false,
                viewModel.entryPoint ?: "N/A"
            )
        )
    }
}
