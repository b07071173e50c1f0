/*
 * Deletes the current plant by sending the FATALITY care action through the repository and reports
 * each result to the view model. run suspends while it collects the repository flow, and the
 * nested collector publishes every emission's status as a one-shot action status, logging an error
 * when the status is ERROR.
 */
package app.editplant.callbacks

import care.CareAction
import app.util.OneShot
import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.action.CareActionResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class DeletePlantContinuation(
    private val model: EditPlantViewModel,
) {
    suspend fun run() {
        model.plantRepository
            .performCareAction(model.plantId, CareAction.FATALITY)
            .collect(DeletePlantResultCollector(model))
    }

    internal class DeletePlantResultCollector(
        private val model: EditPlantViewModel,
    ) : FlowCollector<ApiResult<CareActionResponse>?> {
        override suspend fun emit(value: ApiResult<CareActionResponse>?) {
            val result = value
            // A null emission counts as SUCCESS, so a missing result still publishes a success
            // status.
            val resultStatus: ApiResult.Status =
                result?.status
                    ?: ApiResult.Status.SUCCESS
            model.actionStatus.value = OneShot(resultStatus)

            // Only ERROR is reported; any other status only updates actionStatus.
            if (resultStatus == ApiResult.Status.ERROR) {
                model.reportError(
                    "editPlant",
                    "delete_plant_failed",
                )
            }
        }
    }
}
