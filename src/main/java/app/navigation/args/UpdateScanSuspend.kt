/*
 * Sends the scan update to the plant repository and drains the returned flow through
 * ScanResultIgnorer, which discards every result.
 */
package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel
import greg.io.models.scan.UpsertScanData

suspend fun SpeciesCardViewModel.updateScan(scanData: UpsertScanData) {
    plantRepository.updateScan(scanData).collect(ScanResultIgnorer)
}
