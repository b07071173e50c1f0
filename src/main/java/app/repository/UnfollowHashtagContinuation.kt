/*
 * Unfollows a hashtag through the feed repository's API client. It returns a cold flow that emits
 * LOADING and then the result each time it is collected.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnfollowHashtagContinuation(
    private val repository: FeedRepositoryImpl,
    private val hashtag: String
) {
    operator fun invoke(): Flow<ApiResult<Any?>> = flow {
        emit(ApiResult(Status.LOADING, null, null, null))
        val result = fetchResponse(
            repository,
            { repository.apiClient.unfollowTag(hashtag) },
            "Error following hashtag"
        )
        emit(result)
    }
}
