package app.repository

import auth.AuthRepository

private class ClearErrorCallback(val viewModel: AccountRepositoryImpl): AuthRepository.ErrorClearListener {
    override fun clearError() {
        // Clearing the auth error also resets the paywall state.
        viewModel.paywallState.value = null
    }
}
