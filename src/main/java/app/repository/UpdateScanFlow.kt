/*
 * Saves an updated scan as a cold flow. Each collection first emits a LOADING result, then runs
 * the save and a scan-list reload inside fetchResponse, and finally emits the saved scan's result.
 */
package app.repository

import greg.io.models.scan.UpsertScanData
import greg.io.models.util.ApiResult
import greg.io.models.scan.ScannedPlantData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class UpdateScanFlow(
    private val repository: PlantsRepositoryImpl,
    private val data: UpsertScanData,
) {
    fun asFlow(): Flow<ApiResult<ScannedPlantData>> =
        flow {
            emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
            // After the save, fetchScans(null) is collected to completion and its emissions are
            // discarded. The scan list therefore finishes reloading before the save result is
            // returned.
            val response =
                repository.fetchResponse(
                    call = {
                        val result =
                            repository.plantsApi
                                .saveScannedPlant(data)
                        repository.fetchScans(null).collect()
                        result
                    },
                    errorMessage = "Error with update scan",
                )
            emit(response)
        }
}
