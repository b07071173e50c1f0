package app.oasis

import greg.io.care_app_android.ui.oasis.FriendSearchViewModel

suspend fun friendFollowCoroutine(viewModel: FriendSearchViewModel, userId: String) {
    // Follows the user; the result goes to the repository's followState. Nothing is posted to the UI here.
    viewModel.userRepository.followUser(userId = userId)
}
