/*
 * Requests the friends list, then collects the repository's friends state and rebuilds the friends
 * part of the screen state on each emission. collect only returns once the flow completes. Friends
 * become view items, and an empty or missing list becomes a single NoFriends placeholder. A null
 * response is stored as SUCCESS, a null state stays null, and an ERROR status is also reported.
 */
package app.oasis

import app.mapping.CollectionUtils
import greg.io.care_app_android.ui.oasis.OasisViewModel
import greg.io.models.friend.AllFriendsResponse
import greg.io.models.util.ApiResult

internal suspend fun OasisViewModel.loadFriends() {
    userRepository.getFriends()

    userRepository.friendsState.collect { response ->
        val friendsResponse = response?.data as AllFriendsResponse?

        val viewItems = friendsResponse?.friends?.map { friend ->
            CollectionUtils.toFriendViewItem(friend, context.resources)
        } ?: emptyList()

        val updatedFriends = viewItems.ifEmpty { listOf(FriendViewItem.NoFriends()) }

        val existingState = mutableState.value
        mutableState.value = existingState?.copy(
            friends = ApiResult(
                status = response?.status ?: ApiResult.Status.SUCCESS,
                error = response?.error,
                message = response?.message,
                data = updatedFriends,
            )
        )

        if (response?.status == ApiResult.Status.ERROR) {
            reportError("plantGrid", "unable_to_load_friends")
        }
    }
}
