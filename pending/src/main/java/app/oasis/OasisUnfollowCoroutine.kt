package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewModel

suspend fun oasisUnfollowCoroutine(viewModel: OasisViewModel, userId: String) {
    // Unfollowing deletes the plant that is keyed by the user id.
    viewModel.userRepository.deletePlant(userId = userId)
}
