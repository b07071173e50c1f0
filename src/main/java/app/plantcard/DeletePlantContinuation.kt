/*
 * Runs the FATALITY care action for one plant and passes its results to DeletePlantCollector.
 */
package app.plantcard

import care.CareAction
import greg.io.care_app_android.ui.plantcard.PlantCardViewModel

internal suspend fun deletePlantContinuation(model: PlantCardViewModel, plantId: Int) {
    model.plantRepository.performCareAction(plantId, CareAction.FATALITY).collect(DeletePlantCollector(model))
}
