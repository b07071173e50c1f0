/*
 * Unfollows a user by setting the account repository's friendsState to LOADING and then to the
 * unfollowUser result. Callers observe friendsState, because unfollow returns nothing.
 */
package app.repository

import greg.io.models.util.ApiResult

class UnfollowUserFlow(
    private val repository: AccountRepositoryImpl,
    private val userId: String,
) {
    suspend fun unfollow() {
        repository.friendsState.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
        repository.friendsState.value =
            repository.fetchResponse(
                call = { repository.userSource.unfollowUser(userId) },
                errorMessage = "Error unfollowing",
            )
    }
}
