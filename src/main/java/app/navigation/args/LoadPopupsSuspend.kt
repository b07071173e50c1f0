/*
 * Calls getPopups, then collects observePopups into PopupsCollector and suspends while that flow
 * emits.
 */
package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel

suspend fun SpeciesCardViewModel.loadPopups() {
    popupRepository.getPopups()
    popupRepository.observePopups().collect(PopupsCollector(this))
}
