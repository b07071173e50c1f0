package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.scan.UpsertScanData

/**
 * Suspends until upsertScan completes, feeding each result to UploadScanCollector, which updates
 * the UI state.
 */
suspend fun AddPlantViewModel.uploadScan(uploadKey: String, scanData: UpsertScanData) {
    plantsRepository.upsertScan(uploadKey, scanData)
        .collect(UploadScanCollector(this))
}
