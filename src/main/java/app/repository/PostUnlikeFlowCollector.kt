/*
 * Sends an unlike for one post through fetchResponse, emitting LOADING first and the request's
 * ApiResult last.
 */
package app.repository

import greg.io.models.communityfeed.UnlikeResponse
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UnlikePostBody
import kotlinx.coroutines.flow.FlowCollector

class PostUnlikeFlowCollector(private val repository: FeedRepositoryImpl, private val postId: String) {
    suspend fun collect(collector: FlowCollector<ApiResult<UnlikeResponse>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse(
            call = { repository.apiClient.unlikePost(UnlikePostBody(postId = postId)) },
            errorMessage = "Error posting unlike on Post"
        )

        // The post is adjusted with FeedPostOffsetMapper(-1) only on SUCCESS, and this update
        // finishes before the result is emitted, so a failed unlike leaves the post unchanged.
        if (result.status == ApiResult.Status.SUCCESS) {
            repository.updatePost(postId, FeedPostOffsetMapper(-1))
        }

        collector.emit(result)
    }
}
