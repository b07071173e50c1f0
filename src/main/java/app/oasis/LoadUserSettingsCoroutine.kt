package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewModel

/**
 * Copies the state read here, so authHeaders is the only field that changes.
 */
internal suspend fun OasisViewModel.loadUserSettings() {
    val existingState = mutableState.value

    // The headers are only fetched when there is a state to update
    mutableState.value = existingState?.copy(
        authHeaders = authRepository.getHttpAuthHeaders(),
    )
}
