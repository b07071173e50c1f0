package app.repository

import app.api.ApiResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.networking.webservices.LikeCommentBody
import kotlinx.coroutines.flow.FlowCollector

internal class PostCommentLikeCoroutine(
    private val repository: FeedRepositoryImpl,
    private val commentId: String
) {
    /**
     * Emits LOADING first, then exactly one result from the guarded call. Unlike post likes, no
     * cached state changes on success.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<ApiResponse>>) {
        collector.emit(ApiResult(LOADING, null, null, null))
        val result = apiSafeCall(repository, {
            val body = LikeCommentBody(commentId, false)
            repository.api.likeComment(body)
        }, "Error posting like on Comment")
        collector.emit(result)
    }
}
