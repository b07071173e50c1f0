package app.navigation.args

import app.common.BaseRepository
import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel
import greg.io.models.util.ApiResult
import app.util.OneShot
import app.util2.ListUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts only on SUCCESS results; any other status leaves the model untouched.
 */
class AddToCareFlowCollector(private val model: SpeciesCardViewModel) : FlowCollector<ApiResult<List<Int>>> {
    override suspend fun emit(value: ApiResult<List<Int>>) {
        val result = value
        if (result.status == ApiResult.ApiResultStatus.SUCCESS) {
            val care_main = SpeciesCardViewModel.CARE_INFO_MAIN
            BaseRepository.launch(BaseRepository.scopeOf(model)) {
                model.loadPopups()
            }
            model.scanResult.j(OneShot(result.status))
            // The new plant is fetched only from a non-null, non-empty id list; otherwise popups
            // and scanResult are still updated.
            val plantIds = result.data
            if (plantIds != null) {
                // Only the first id is fetched, even when several are returned.
                val first = ListUtils.firstOrNull(plantIds)
                if (first != null) {
                    val plantId = first
                    model.plantRepository.getPlant(plantId, false).collect(ScheduleResultCollector(model))
                    return
                }
            }
        }
    }
}
