/*
 * Puts the experience level into a new StagedUserSettings(null), saves it through the user
 * repository, and suspends while each result goes to ExperienceLevelResultCollector.
 */
package app.onboarding

import app.model.StagedUserSettings
import greg.io.care_app_android.ui.onboarding.OnboardingViewModel

class SubmitExperienceLevelCoroutine constructor(
    private val viewModel: OnboardingViewModel,
    private val experienceLevel: String
) {

    suspend fun execute() {
        val settings = StagedUserSettings(null)
        settings.experienceLevel = experienceLevel

        viewModel.userRepository
            .saveUserSettings(settings)
            .collect(ExperienceLevelResultCollector(viewModel))
    }
}
