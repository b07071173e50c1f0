/*
 * Runs a pin or unpin request for one comment as a suspend action, emitting a loading result to
 * the collector and then whatever result the repository's fetchResponse returns.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.networking.webservices.AnnotateCommentBody
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then the result of annotating the comment.
 */
class AnnotateCommentAction(
    private val collector: FlowCollector<ApiResult<Unit>>,
    private val repository: FeedRepositoryImpl,
    private val commentId: String,
    private val pin: Boolean?,
    private val unpin: Boolean?,
) {
    suspend operator fun invoke() {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val response = repository.fetchResponse({
            repository.apiClient.annotateComment(commentId, AnnotateCommentBody(pin, unpin))
        }, "Error annotating comment")
        // The response is emitted unchanged, so the collector receives the loading value followed
        // by exactly one outcome.
        collector.emit(response)
    }
}
