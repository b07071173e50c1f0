/*
 * Watches results from completing a fertilize task and calls reportError only on ERROR.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.PlantCardViewModel
import greg.io.models.task.CompleteTasksResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class FertilizeResultCollector(private val model: PlantCardViewModel) :
    FlowCollector<ApiResult<CompleteTasksResponse>> {
    override suspend fun emit(value: ApiResult<CompleteTasksResponse>) {
        // Every status other than ERROR is ignored, so success updates nothing here.
        if (value.status == ApiResult.Status.ERROR) {
            model.reportError("plantCard", "mark_as_done_fertilize")
        }
    }
}
