/*
 * Turns a follow-hashtag request into a cold flow. Each collection first emits a LOADING result,
 * then calls followTag through the feed repository's fetchResponse and emits that result.
 */
package app.repository

import greg.io.models.communityfeed.FollowTagSuccessResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FollowHashtagFlow(
    private val repository: FeedRepositoryImpl,
    private val tag: String,
) {
    fun asFlow(): Flow<ApiResult<FollowTagSuccessResponse>> =
        flow {
            emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
            val response = repository.fetchResponse(
                call = { repository.apiClient.followTag(tag) },
                errorMessage = "Error following hashtag",
            )
            emit(response)
        }
}
