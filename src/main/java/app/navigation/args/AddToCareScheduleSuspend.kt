/*
 * Requests adding the scanned species and passes each emitted result to AddToCareFlowCollector,
 * suspending until collection ends.
 */
package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel

suspend fun SpeciesCardViewModel.addToCareSchedule(speciesId: String) {
    plantRepository.addScannedPlant(speciesId).collect(AddToCareFlowCollector(this))
}
