/*
 * Follows a user by id through the model's user repository.
 */
package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel

suspend fun feedFollowCoroutine(model: FeedViewModel, userId: String) {
    model.userRepository.followUser(userId)
}
