/*
 * Posts a like on one post and emits a LOADING result, then the call's result. On success it also
 * updates the stored post through the repository.
 */
package app.repository

import greg.io.models.communityfeed.LikeResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.models.util.ApiResult.Status.SUCCESS
import greg.io.networking.webservices.LikePostBody
import kotlinx.coroutines.flow.FlowCollector

internal class PostLikePostCoroutine(
    private val repository: FeedRepositoryImpl,
    private val postId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<LikeResponse>>) {
        collector.emit(ApiResult(LOADING, null, null, null))
        val result = fetchResponse(repository, {
            val body = LikePostBody(postId, false)
            repository.apiClient.likePost(body)
        }, "Error posting like on Post")
        // The repository update runs before the collector receives SUCCESS. On any other status
        // nothing local is changed.
        if (result.status == SUCCESS) { repository.updatePost(postId, FeedPostOffsetMapper(1)) }
        collector.emit(result)
    }
}
