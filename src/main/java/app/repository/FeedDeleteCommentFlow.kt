/*
 * Emits a loading result and deletes a comment through the feed API. Only on success does it
 * update the post with PostCountIncrementer(-1), and then it emits the call's result unchanged.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<*>>.deleteComment (repository: FeedRepositoryImpl,
                                                                postId: String,
                                                                commentId: String) {
    emit(ApiResult(Status.LOADING, null, null, null))
    val res = repository.fetchResponse ({
        repository.apiClient.deleteComment(commentId)
    }, "Error deleting comment")

    if (res.status == Status.SUCCESS)
        repository.updatePost(postId, PostCountIncrementer(-1))

    emit(res)
}
