/*
 * Turns each plant delete result into an update of the view model's weatherRequest; a null result
 * counts as SUCCESS.
 */
package app.plantcard

import app.util.OneShot
import greg.io.care_app_android.ui.plantcard.PlantCardViewModel
import greg.io.models.action.CareActionResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class DeletePlantCollector(private val model: PlantCardViewModel) :
    FlowCollector<ApiResult<CareActionResponse>?> {
    override suspend fun emit(value: ApiResult<CareActionResponse>?) {
        model.weatherRequest.value = OneShot(value?.status ?: ApiResult.Status.SUCCESS)
        // Errors also go to reportError, after the status has already been posted.
        if (value?.status == ApiResult.Status.ERROR) {
            model.reportError("contextMenu", "delete_plant_failed")
        }
    }
}
