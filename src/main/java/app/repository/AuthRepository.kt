package app.repository

import android.content.Context
import androidx.fragment.app.FragmentActivity
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session: its state, its tokens and signing out (AuthRepositoryImpl).
 */
interface AuthRepository {
    fun observeAuthState(activityContext: Context): Flow<AuthState?>

    fun addListener(listener: AuthListener)

    fun signOut()

    suspend fun getHttpAuthHeaders(): Map<String, String>

    fun refreshPushToken()

    suspend fun getFreshAccessToken(): String?

    fun getAuthState(): StateFlow<AuthState?>

    fun signOutManually(activity: FragmentActivity?)

    fun assignUserToEndpoint(userId: String)

    fun setSessionListener(listener: AuthSessionListener)

    /** Google sign-in through the session listener, then the IdP session: LOADING, then the result. */
    fun loginWithBrowser(context: Context): Flow<ApiResult<*>>

    /** Told when the user signs out. */
    interface AuthListener {
        fun onSignedOut()
    }
}
