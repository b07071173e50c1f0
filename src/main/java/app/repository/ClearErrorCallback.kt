package app.repository

internal class ClearErrorCallback(val viewModel: AccountRepositoryImpl): AuthRepository.AuthListener {
    override fun onSignedOut() {
        // Clearing the auth error also resets the paywall state.
        viewModel._paywallState.value = null
    }
}
