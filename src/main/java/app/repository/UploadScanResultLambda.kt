package app.repository

import app.api.ApiResponse
import greg.io.models.communityfeed.MediaResponse
import greg.io.models.scan.UpsertScanData

class UploadScanResultLambda(
    private val repository: PlantsRepositoryImpl,
    private val scanData: UpsertScanData,
    private val mediaResponse: ApiResponse<MediaResponse>,
) {

    suspend operator fun invoke(): ApiResponse<UpsertScanData> {
        // scanId is the uploaded media id, or null when the media response has no data.
        val completedScanData = scanData.copy(
            scanId = mediaResponse.data?.mediaId,
        )
        val createdScan = repository.plantsApi.createScannedPlant(completedScanData)
        // Triggered after creation. Its result is not returned.
        repository.fetchScanResult(null)

        return createdScan
    }
}
