/*
 * Emits a loading result, then fetches one post by id through the repository's fetchResponse and
 * emits the outcome.
 */
package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class GetPostContinuation(
    private val repository: FeedRepositoryImpl,
    private val postId: String
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Any?>>) {
        flow.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse({
            repository.apiClient.getPost(postId)
        }, "Error getting post")
        // Rebuilds the result from its four fields for the Any? collector.
        flow.emit(ApiResult(result.status, result.data, result.error, result.message))
    }
}
