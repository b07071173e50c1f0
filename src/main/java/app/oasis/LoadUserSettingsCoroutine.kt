package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewModel

/**
 * Copies the state read once the headers are here, so authHeaders is the only field that changes: the
 * settings, plants and friends that came in while the headers were fetched stay.
 */
internal suspend fun OasisViewModel.loadUserSettings() {
    val existingState = mutableState.value

    // The headers are only fetched when there is a state to update
    mutableState.value = existingState?.let { authRepository.getHttpAuthHeaders() }?.let {
        mutableState.value?.copy(authHeaders = it)
    }
}
