/*
 * Deletes a scan and routes each result to the delete collector.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel

internal suspend fun AddPlantViewModel.deleteScanJob(scanId: String) {

    plantsRepository.deleteScan(scanId).collect(DeleteScanCollector(this))

}
