/*
 * Loads scanned plants for one cursor and emits LOADING, then the fetched result. Before emitting,
 * it rebuilds the repository's scan cache from the scans already cached plus the fetched ones.
 */
package app.repository

import greg.io.models.scan.ScannedPlantData
import greg.io.models.scan.ScannedPlantFeed
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.LOADING
import kotlinx.coroutines.flow.FlowCollector

internal class ScansFetchCoroutine(private val repository: PlantsRepositoryImpl, private val cursor: String?,
                                   private val cachedScans: List<ScannedPlantData>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<ScannedPlantFeed>>) {
        collector.emit(ApiResult(LOADING, null, null, null))
        val plantsResult = fetchResponse(repository, { repository.plantsApi.getScannedPlantFeed(cursor) }, "Error fetching my scans")
        // cachedScans first, followed by fetched scans
        repository._scanCache.value = cachedScans + (plantsResult.data?.scannedPlants?.toList() ?: emptyList())
        collector.emit(plantsResult)
    }
}
