package app.repository

internal class ClearErrorCallback(val repository: AccountRepositoryImpl): AuthRepository.AuthListener {
    override fun onSignedOut() {
        // Sign-out resets the paywall config.
        repository._paywallState.value = null
    }
}
