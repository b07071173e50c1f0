/*
 * Completes a single task and passes each result to FertilizeResultCollector for error reporting.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.PlantCardViewModel
import greg.io.models.task.CompletedTask

internal suspend fun onFertilizeContinuation(model: PlantCardViewModel, task: CompletedTask) {
    model.plantRepository.completeTasks(listOf(task)).collect(FertilizeResultCollector(model))
}
