/*
 * Undoes the plant's most recent fertilizer action only when both the plant id and the last action
 * id are known, collecting the request flow just to run it.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.PlantCardViewModel
import kotlinx.coroutines.flow.collect

class UndoLastFertilizeJob(private val viewModel: PlantCardViewModel) {
    suspend fun run() {
        val plantId = viewModel.plantView.value?.id
        val lastActionId = viewModel.findFertilizerInfo()?.task?.lastActionId
        if (plantId != null && lastActionId != null) {
            viewModel.plantRepository.undoCareAction(plantId, lastActionId).collect()
        }
    }
}
