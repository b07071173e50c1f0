/*
 * Sets follow state to loading, then replaces it with whatever fetchResponse returns for the
 * follow call.
 */
package app.repository

import greg.io.models.util.ApiResult

internal suspend inline fun AccountRepositoryImpl.follow(userId: String) {
    _followState.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
    fetchResponse({ userSource.followUser(userId) }, errorMessage = "Error following").let { result ->
        _followState.value = result
    }
}
