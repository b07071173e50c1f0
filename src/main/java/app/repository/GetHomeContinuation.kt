/*
 * Emits a loading result, then the outcome of the home request made through the repository's
 * fetchResponse.
 */
package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class GetHomeContinuation(
    private val repository: FeedRepositoryImpl
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Any?>>) {
        flow.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse({
            repository.apiClient.getHome()
        }, "Error loading home")
        // Copies status, data, error and message into a new ApiResult typed for this collector.
        flow.emit(ApiResult(result.status, result.data, result.error, result.message))
    }
}
