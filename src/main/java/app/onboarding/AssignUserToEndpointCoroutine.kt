/*
 * Single call that asks the view model's auth repository to assign the user to the endpoint.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.OnboardingViewModel

class AssignUserToEndpointCoroutine constructor(
    private val viewModel: OnboardingViewModel,
    private val endpoint: String
) {

    fun execute() {
        viewModel.authRepository.assignUserToEndpoint(endpoint)
    }
}
