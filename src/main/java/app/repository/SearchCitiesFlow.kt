/*
 * Searches cities as a flow body: it emits LOADING, then the ApiResult that fetchResponse builds
 * from userSource.searchCities, with the given error message on failure.
 */
package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SearchCitiesFlow(
    private val repository: AccountRepositoryImpl,
    private val query: String
) : suspend (FlowCollector<ApiResult<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse(
            { repository.userSource.searchCities(query) },
            "Error searching cities"
        )
        collector.emit(result)
    }
}
