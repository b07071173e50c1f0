/*
 * Saves a new goal type. It stages a settings object whose goalType is the string form of the
 * given value and sends it through the user repository.
 */
package app.care

import app.model.StagedUserSettings
import app.model.goalTypeToString
import greg.io.care_app_android.ui.managecare.ManageCareViewModel
import greg.io.models.util.ApiResult

internal class SubmitGoalTypeChangeJob(
    private val goalType: app.model.GoalType,
    private val viewModel: ManageCareViewModel
) {
    suspend fun run() {
        StagedUserSettings(null).also {
            it.goalType = goalType.goalTypeToString()
        }.let { settings ->
            viewModel.userRepository.saveUserSettings(settings).collect {
                // Null and non-error results pass silently, and each error emission is reported.
                if (it?.status == ApiResult.Status.ERROR) {
                    viewModel.reportError("manageCare", "edit_goal_type_failed")
                }
            }
        }
    }

}
