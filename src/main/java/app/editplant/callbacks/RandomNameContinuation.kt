/*
 * Fetches a random plant name from the repository and, for each successful result, writes it as
 * the plant name in the view model. run suspends until the fetch flow completes.
 */
package app.editplant.callbacks

import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.plant.RandomNameResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class RandomNameContinuation(
    private val model: EditPlantViewModel,
) {
    suspend fun run() {
        model.plantRepository
            .fetchRandomName()
            .collect(RandomNameResultCollector(model))
    }

    internal class RandomNameResultCollector(
        private val model: EditPlantViewModel,
    ) : FlowCollector<ApiResult<RandomNameResponse>> {
        override suspend fun emit(value: ApiResult<RandomNameResponse>) {
            val result = value
            // Non-success results are ignored, leaving the current name unchanged.
            if (result.status == ApiResult.Status.SUCCESS) {
                // A success with no data passes null to updatePlantName.
                val randomName = result.data?.randomName
                model.updatePlantName(randomName)
            }
        }
    }
}
