package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

class GetFriendsContinuation(
    private val repository: AccountRepositoryImpl
) {
    /**
     * Publishes LOADING and then the fetched result on friendsState, in that order.
     */
    suspend operator fun invoke() {
        repository.friendsState.value = ApiResult(Status.LOADING, null, null, null)
        val result = fetchResponse(
            repository,
            { repository.userSource.getFriends() },
            "Error fetching friends"
        )
        repository.friendsState.value = result
    }
}
