/*
 * Sets the referral source on a new StagedUserSettings(null), saves it through the user
 * repository, and suspends while ReferralSourceResultCollector handles each emitted result.
 */
package app.onboarding

import app.model.StagedUserSettings
import greg.io.care_app_android.ui.onboarding.OnboardingViewModel

class SubmitReferralSourceCoroutine constructor(
    private val viewModel: OnboardingViewModel,
    private val referralSource: String
) {

    suspend fun execute() {
        val settings = StagedUserSettings(null)
        settings.referralSource = referralSource

        viewModel.userRepository
            .saveUserSettings(settings)
            .collect(ReferralSourceResultCollector(viewModel))
    }
}
