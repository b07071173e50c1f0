package app.repository

/**
 * Runs the Google sign-in for the auth repository and hands back the Google ID token, or null when
 * sign-in failed or was cancelled (MainActivity).
 */
interface AuthSessionListener {
    suspend fun onGoogleSignInRequested(): String?
}
