/*
 * Copies the view model's pending items into the persona options of a new StagedUserSettings and
 * saves it. It suspends while PersonaListResultCollector handles each result.
 */
package app.onboarding

import app.model.StagedUserSettings
import greg.io.care_app_android.ui.onboarding.OnboardingViewModel

class SubmitPersonaListCoroutine constructor(private val viewModel: OnboardingViewModel) {

    suspend fun execute() {
        val settings = StagedUserSettings(null)
        settings.personaOptions = viewModel.pendingItems.toList()

        viewModel.userRepository
            .saveUserSettings(settings)
            .collect(PersonaListResultCollector(viewModel))
    }
}
