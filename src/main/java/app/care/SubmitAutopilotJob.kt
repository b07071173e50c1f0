/*
 * Saves the autopilot setting. It stages a settings object with only autoWeatherUpdatesEnabled set
 * and sends it through the user repository.
 */
package app.care

import app.model.StagedUserSettings
import greg.io.care_app_android.ui.managecare.ManageCareViewModel
import greg.io.models.util.ApiResult

internal class SubmitAutopilotJob(
    private val autopilotEnabled: Boolean,
    private val viewModel: ManageCareViewModel
) {
    suspend fun run() {
        StagedUserSettings(null).also {
            it.autoWeatherUpdatesEnabled = autopilotEnabled
        }.let { settings ->
            viewModel.userRepository.saveUserSettings(settings).collect {
                // Each ERROR emission reports once, and null emissions or other statuses are
                // ignored.
                if (it?.status == ApiResult.Status.ERROR) {
                    viewModel.reportError("manageCare", "edit_autopilot_enabled_failed")
                }
            }
        }
    }

}
