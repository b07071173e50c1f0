/*
 * Handles the result of adding a scanned plant. On success it starts popup loading, publishes the
 * status as a one-shot scan result, and follows the first returned plant id's card through
 * ScheduleResultCollector. Other statuses, or a null or empty id list, stop at that point.
 */
package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel
import greg.io.models.util.ApiResult
import app.util.OneShot
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class AddToCareFlowCollector(private val model: SpeciesCardViewModel) : FlowCollector<ApiResult<List<Int>>> {
    override suspend fun emit(value: ApiResult<List<Int>>) {
        val result = value
        if (result.status == ApiResult.Status.SUCCESS) {
            val care_main = SpeciesCardViewModel.CARE_INFO_MAIN
            // Launched rather than awaited, so popup collection runs alongside the plant card
            // collection below without holding it up.
            model.viewModelScope.launch {
                model.loadPopups()
            }
            model.scanResult.value = OneShot(result.status)
            val plantIds = result.data
            if (plantIds != null) {
                val first = plantIds.firstOrNull()
                if (first != null) {
                    val plantId = first
                    model.plantRepository.observePlantCard(plantId, false).collect(ScheduleResultCollector(model))
                    return
                }
            }
        }
    }
}
