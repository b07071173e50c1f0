package app.oasis

import greg.io.care_app_android.ui.oasis.FriendSearchViewModel

suspend fun friendFollowCoroutine(viewModel: FriendSearchViewModel, userId: String) {
    // Following only fetches the plant by user id. Nothing is posted to the UI here.
    viewModel.userRepository.fetchPlantById(id = userId)
}
