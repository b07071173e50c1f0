package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewModel

suspend fun oasisUnfollowCoroutine(viewModel: OasisViewModel, userId: String) {
    // Unfollows the user; the result goes to the repository's friendsState.
    viewModel.userRepository.unfollowFriend(userId = userId)
}
