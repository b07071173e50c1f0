/*
 * Fetches one species summary through fetchResponse and emits LOADING, then the resulting
 * ApiResult unchanged. Nothing here acts on success or failure.
 */
package app.repository

import greg.io.models.species.SpeciesSummaryResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SpeciesSummaryFlowCollector(private val repository: PlantsRepositoryImpl, private val speciesId: String) {
    suspend fun collect(collector: FlowCollector<ApiResult<SpeciesSummaryResponse>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse(
            call = { repository.plantsApi.getSpeciesSummary(speciesId) },
            errorMessage = "Error fetching species summary"
        )
        collector.emit(result)
    }
}
