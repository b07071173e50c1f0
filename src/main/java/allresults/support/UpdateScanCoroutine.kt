/*
 * Pushes each scan-update emission from plantsRepository into scanResults wrapped in a OneShot,
 * suspending until that flow completes.
 */
package allresults.support

import app.util.OneShot
import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsViewModel
import greg.io.models.scan.UpsertScanData

suspend fun AllSpeciesResultsViewModel.updateScan(scanData: UpsertScanData) {
    plantsRepository.updateScan(scanData).collect {
        scanResults.value = OneShot(it)
    }
}
