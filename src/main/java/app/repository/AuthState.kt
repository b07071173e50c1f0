package app.repository

/**
 * Whether a user is signed in. Authenticated(true) comes from stored credentials, Authenticated(false)
 * from a fresh Google sign-in.
 */
sealed class AuthState {
    data class Authenticated(val fromStoredCredentials: Boolean) : AuthState()

    object Unauthenticated : AuthState()

    fun isAuthenticated(): Boolean = this is Authenticated
}
