package app.repository

import greg.io.models.util.ApiResult

internal suspend inline fun UserRepositoryImpl.follow(userId: String) {
    // LOADING is set first; the fetch result then overwrites it.
    _followState.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
    fetchResponse({ userApi.follow(userId) }, errorText = "Error following").let { result ->
        _followState.value = result
    }
}
