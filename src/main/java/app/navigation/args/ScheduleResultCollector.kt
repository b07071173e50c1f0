/*
 * Publishes successful plant card results to the view model's plantResult as one-shot values, cast
 * to a PlantDtoV2 result.
 */
package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel
import greg.io.models.util.ApiResult
import app.util.OneShot
import greg.io.models.plant.PlantDtoV2
import kotlinx.coroutines.flow.FlowCollector

class ScheduleResultCollector(private val model: SpeciesCardViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        val result = value
        // Any other status leaves the previous plantResult value in place.
        if (result.status == ApiResult.Status.SUCCESS) {
            model.plantResult.value = OneShot(result as ApiResult<PlantDtoV2>)
        }
    }
}
