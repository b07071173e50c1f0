/*
 * Collects the filtered task flow, ignoring its values, until the flow completes.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.PlantCardViewModel
import kotlinx.coroutines.flow.collect

internal suspend fun loadBatchContinuation(model: PlantCardViewModel) {
    model.plantRepository.observeTasksFiltered().collect()
}
