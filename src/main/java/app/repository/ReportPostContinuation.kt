/*
 * Emits a loading result, then reports the post with type "other" through fetchResponse and emits
 * that result, so collectors see loading first and the outcome second.
 */
package app.repository

import greg.io.models.communityfeed.Report
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<ApiResult<Any?>>.reportPost(
    repository: FeedRepositoryImpl,
    postId: String,
) {
    emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
    repository.fetchResponse(
        { repository.apiClient.reportContent(Report(type = "other", postId = postId)) },
        errorMessage = "Error reporting post"
    ).let { result ->
        emit(result)
    }
}
