/*
 * Keeps the sign-in state in a StateFlow that starts as null and is set asynchronously in init,
 * depending on whether the credential store holds credentials. Google sign-in saves the returned
 * session tokens and moves the state to Authenticated(false). signOut wipes the stored
 * preferences, logs out of several SDKs, sets Unauthenticated and then notifies registered
 * listeners. HTTP headers read the access token from the credential store on demand, and a storage
 * failure becomes an empty header map.
 */
package app.repository

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.api.UserApi
import app.util.IdpCredentialsManager
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.Purchases
import greg.io.care_app_android.R
import greg.io.models.user.IDPGoogleSignInRequest
import greg.io.models.util.ApiResult
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Data source abstraction
 */
class AuthRepositoryImpl internal constructor(
    context: Context,
    private val pinpointManager: PinpointManager,
    private val analytics: AnalyticsTracker,
    private val apiService: UserApi,
    private val credentialStore: IdpCredentialsManager,
    private val scope: CoroutineScope,
) : AuthRepository {

    internal var sessionListener: AuthSessionListener? = null

    /**
     * Listeners notified when the user signs out
     */
    private val listeners: MutableSet<AuthRepository.AuthListener> = mutableSetOf()
    /**
     * A null value means the credential check in init has not finished yet, so observers should
     * treat it as unknown rather than signed out.
     */
    private val authStateMutable: MutableStateFlow<AuthState?> = MutableStateFlow(null)
    private val authState: StateFlow<AuthState?> = authStateMutable

    /**
     * The check is launched on the injected scope, so getAuthState() can still return null for a
     * short time after construction.
     */
    init {
        val redirectScheme: String = context.getString(R.string.com_auth0_scheme)
        scope.launch {
            if (credentialStore.hasCredentials()) {
                try {
                    authStateMutable.value = AuthState.Authenticated(true)
                } catch (e: IdpCredentialsManager.CredentialsException) {
                    Timber.w(e, "Could not get credentials from storage")
                    authStateMutable.value = AuthState.Unauthenticated
                }
            } else {
                authStateMutable.value = AuthState.Unauthenticated
            }
        }
    }

    /**
     * emitAll on a StateFlow never completes, so each collector first gets the current value and
     * then stays subscribed to every change until its coroutine is cancelled.
     */
    override fun observeAuthState(activityContext: Context): Flow<AuthState?> {
        return flow {
            // follow the auth state and its changes
            emitAll(authState)
        }
    }

    override fun addListener(listener: AuthRepository.AuthListener) {
        listeners.add(listener)
    }

    override fun signOut() {
        Timber.i("Logging out the user.")
        // Clears every entry in the encrypted preferences, not only the tokens.
        credentialStore.encryptedPrefs.edit().clear().apply()
        Sentry.configureScope {
            it.user = null
        }
        AWSMobileClient.getInstance().signOut()
        FirebaseMessaging.getInstance().deleteToken()
        Purchases.sharedInstance.logOut()
        analytics.reset()
        // The state is set before the listeners run, so a listener that reads getAuthState()
        // already sees Unauthenticated.
        authStateMutable.value = AuthState.Unauthenticated
        listeners.forEach { it.onSignedOut() }
    }

    /**
     * Builds the Authorization header from the current access token.
     */
    override suspend fun getHttpAuthHeaders() = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. A null token yields an empty map, so the request is sent with
        // no Authorization header; a token "abc" yields {"Authorization": "Bearer abc"}.
        val token = getFreshAccessToken()
        if (token == null) emptyMap<String, String>() else mapOf(
            "Authorization" to "Bearer $token",
        )
    }

    override fun refreshPushToken() {
        // only refresh the token for an authenticated user
        if (authState.value is AuthState.Authenticated) {
            // Fetching the push token is asynchronous: the success listener only logs, and the
            // state update below does not wait for it.
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                Timber.i("push token refreshed")
            }
            // Sets Authenticated(true) even when the current state is Authenticated(false).
            authStateMutable.value = AuthState.Authenticated(true)
        }
    }

    override suspend fun getFreshAccessToken(): String? {
        return try {
            // Any CredentialsException is logged and becomes null, which getHttpAuthHeaders treats
            // as having no token.
            credentialStore.getCredentials().accessToken
        } catch (e: IdpCredentialsManager.CredentialsException) {
            Timber.w("Error receiving access token", e)
            // something went wrong with authentication, let's return null
            null
        }
    }

    override fun getAuthState(): StateFlow<AuthState?> {
        return authState
    }

    override fun signOutManually(activity: FragmentActivity?) {
        // The event is logged before signOut calls analytics.reset().
        analytics.logEventWithoutProperties(AnalyticsEvent.SIGNOUT_TRIGGERED_MANUALLY_ONLINE)
        signOut()
    }

    /**
     * If Pinpoint has no targeting client, no endpoint is updated, but the analytics event is
     * still logged with a null endpoint id.
     */
    override fun assignUserToEndpoint(userId: String) {
        val targetingClient = pinpointManager.targetingClient
        val endpoint = targetingClient?.currentEndpoint()
        val endpointUser = EndpointProfileUser().apply {
            this.userId = userId
        }
        endpoint?.user = endpointUser

        targetingClient?.updateEndpointProfile(endpoint)

        val map = mapOf(
            "userId" to endpointUser.userId,
            "endpoint" to endpoint?.endpointId,
        )

        analytics.logEvent(AnalyticsEvent.ASSIGNED_USER_TO_ENDPOINT, map)
    }

    override fun setSessionListener(listener: AuthSessionListener) {
        sessionListener = listener
    }

    /**
     * The flow is cold, so logInWithBrowser runs only when the returned flow is collected, and it
     * runs again on each collection.
     */
    override fun loginWithBrowser(context: Context): Flow<ApiResult<*>> = flow { logInWithBrowser(this@AuthRepositoryImpl) }

    /**
     * Succeeds only when the HTTP call succeeds and the session carries an access token, a refresh
     * token and an expiry. Any other case returns ERROR with "Failed to authenticate", including a
     * successful response that is missing one of these fields.
     */
    suspend fun handleGoogleSignInResult(idToken: String): ApiResult<AuthState> {
        val response = apiService.signInWithGoogleIdp(IDPGoogleSignInRequest(null, null, idToken))
        if (response.isSuccessful) {
            val session = response.body()?.session
            val accessToken = session?.accessToken
            val refreshToken = session?.refreshToken
            val expiresIn = session?.expiresIn
            if (accessToken != null && refreshToken != null && expiresIn != null) {
                credentialStore.saveCredentials(accessToken, refreshToken, expiresIn)
                Timber.i("Got a valid session!")
                authStateMutable.value = AuthState.Authenticated(false)
                return ApiResult(ApiResult.Status.SUCCESS, AuthState.Authenticated(false), null, null)
            }
            Timber.e("Session or its attributes are null!")
        } else {
            // The error body is read as text only for the log; the caller gets the generic message
            // instead.
            val error = response.errorBody()?.string() ?: "Unknown error"
            Timber.e("Error retrieving session! $error")
        }
        return ApiResult(ApiResult.Status.ERROR, null, null, "Failed to authenticate")
    }
}
