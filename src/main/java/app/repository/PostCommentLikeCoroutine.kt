/*
 * Posts a like on one comment and reports progress to a flow collector: first a LOADING result,
 * then whatever fetchResponse returns for the like call, using the given error message.
 */
package app.repository

import greg.io.models.communityfeed.LikeResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.networking.webservices.LikeCommentBody
import kotlinx.coroutines.flow.FlowCollector

internal class PostCommentLikeCoroutine(
    private val repository: FeedRepositoryImpl,
    private val commentId: String
) {
    /**
     * Emits exactly two values per call, so a collector always sees LOADING before the final
     * result.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<LikeResponse>>) {
        collector.emit(ApiResult(LOADING, null, null, null))
        val result = fetchResponse(repository, {
            val body = LikeCommentBody(commentId, false)
            repository.apiClient.likeComment(body)
        }, "Error posting like on Comment")
        collector.emit(result)
    }
}
