/*
 * Creates the scanned plant from the scan data, with the uploaded media's id as its cover, then
 * refreshes the scan list before returning the create response.
 */
package app.repository

import greg.io.models.communityfeed.MediaResponse
import greg.io.models.scan.ScannedPlantData
import greg.io.models.scan.UpsertScanData
import kotlinx.coroutines.flow.collect
import retrofit2.Response

class UploadScanResultLambda(
    private val repository: PlantsRepositoryImpl,
    private val scanData: UpsertScanData,
    private val mediaResponse: Response<MediaResponse>,
) {

    suspend operator fun invoke(): Response<ScannedPlantData> {
        val completedScanData = scanData.copy(
            coverMediaId = mediaResponse.body()?.mediaID,
        )
        val createdScan = repository.plantsApi.createScannedPlant(completedScanData)
        // The refresh is collected to completion before returning, even if creation failed.
        repository.fetchScans(null).collect()

        return createdScan
    }
}
