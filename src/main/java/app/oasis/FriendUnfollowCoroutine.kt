package app.oasis

import greg.io.care_app_android.ui.oasis.FriendSearchViewModel

suspend fun friendUnfollowCoroutine(viewModel: FriendSearchViewModel, userId: String) {
    // This is the same call as oasisUnfollowCoroutine: it unfollows the user.
    viewModel.userRepository.unfollowFriend(userId = userId)
}
