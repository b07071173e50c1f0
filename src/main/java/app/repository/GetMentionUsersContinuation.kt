/*
 * Emits a loading result, then searches users for a post with the given query through the
 * repository's fetchResponse and emits that result.
 */
package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class GetMentionUsersContinuation(
    private val repository: FeedRepositoryImpl,
    private val postId: String,
    private val query: String?
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Any?>>) {
        flow.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse({
            // A null query searches with an empty one.
            repository.apiClient.searchUsers(query.orEmpty(), postId)
        }, "Error fetching users")
        // The fetched result is emitted as returned, not rebuilt field by field.
        flow.emit(result)
    }
}
