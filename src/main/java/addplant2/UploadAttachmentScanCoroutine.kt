package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.scan.UpsertScanData

/**
 * Suspends until the upsertScan flow completes, applying each result to the photo state through
 * UploadAttachmentCollector.
 */
suspend fun AddPlantViewModel.uploadAttachmentScan(uploadKey: String, scanData: UpsertScanData) {
    plantsRepository.upsertScan(uploadKey, scanData)
        .collect(UploadAttachmentCollector(this))
}
