/*
 * Sends an unlike request for one comment and reports it to a flow collector. It emits LOADING
 * first, then emits the ApiResult that fetchResponse builds from the API call, passing along an
 * error message for that call.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import greg.io.networking.webservices.UnlikeCommentBody
import kotlinx.coroutines.flow.FlowCollector

internal class UnlikeCommentFlow(
  private val repository: FeedRepositoryImpl,
  private val commentId: String,
) {
  suspend fun run(collector: FlowCollector<ApiResult<*>>) {
    collector.emit(ApiResult(Status.LOADING, null, null, null))
    val transformedData = repository.fetchResponse(
      call = {
        repository.apiClient.unlikeComment(
          UnlikeCommentBody(
            commentId
          )
        )
      },
      errorMessage = "Error posting unlike on Comment",
    )
    collector.emit(transformedData)
  }
}
