/*
 * Posts the auth repository's HTTP auth headers into the view model's mutableFilters.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.FriendSearchViewModel

suspend fun friendSearchLoadCoroutine(viewModel: FriendSearchViewModel) {
    viewModel.mutableFilters.postValue(viewModel.authRepository.getHttpAuthHeaders())
}
