/*
 * Fetches one plant by id for a flow: emits LOADING, then passes through whatever fetchResponse
 * returns for getPlant, success or error, without touching repository state.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal class PlantByIdCollector(
    private val repository: PlantsRepositoryImpl,
    private val plantId: Int,
) {

    suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        val result = fetchResponse(repository, { repository.plantsApi.getPlant(plantId) }, "Error fetching plant")
        collector.emit(result)
    }
}
