package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal class PlantBatchesCollector(
    private val forceRefresh: Boolean,
    private val repository: PlantsRepositoryImpl,
    private val sectionTypes: List<String>?,
) {

    suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        // Skip the request when batches are already loaded and no refresh is forced
        if (!forceRefresh && repository._plantCards.value.isNotEmpty()) {
            collector.emit(ApiResult(Status.SUCCESS, Unit, null, null))
            return
        }
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        // Section types are sent comma-separated, e.g. ["a", "b"] becomes "a, b"; null types send null.
        val result = fetchResponse(repository, { repository.plantsApi.getPlantsV2(sectionTypes?.joinToString().orEmpty()) }, "Error fetching plant batches")
        val batchesResponse = result.data
        if (result.status == Status.SUCCESS && batchesResponse != null) {
            repository._weather.value = batchesResponse.weather
            repository._sunshine.value = batchesResponse.sunshine
            // A null plant list is stored as empty, so the next non-forced call fetches again.
            repository._plantCards.value = batchesResponse.plants ?: emptyList()
            collector.emit(ApiResult(Status.SUCCESS, Unit, null, null))
        } else {
            // On failure, weather, sunshine and batches keep their previous values.
            collector.emit(ApiResult(Status.ERROR, null, result.error, result.message ?: "Failed to fetch plants"))
        }
    }
}
