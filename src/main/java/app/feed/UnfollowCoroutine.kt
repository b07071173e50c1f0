/*
 * Suspend block that calls the view model's user repository to unfollow the user id given at
 * construction.
 */
package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope

class UnfollowCoroutine(
    private val viewModel: FeedViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.unfollowFriend(userId)
    }
}
