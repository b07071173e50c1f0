/*
 * Adds platform, build, device and user-agent headers to requests sent to the API host, plus a
 * bearer token when the user is signed in and the Retrofit method lacks NoAuth. The auth state is
 * read from the repository on each request. A copy kept by a collector, started at construction,
 * serves as the fallback. A 401 on a request that needed auth signs the user out, unless its URL
 * contains "signin".
 */
package app.http

import android.os.Build
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.api.NoAuth
import app.repository.AuthRepository
import app.repository.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber as AppLogger
import javax.inject.Provider

/**
 * Interceptor that adds auth header to the requests
 */
class AuthInterceptor(
    private val authRepositoryProvider: Provider<AuthRepository>,
    private val analytics: AnalyticsTracker,
    coroutineScope: CoroutineScope,
    private val apiHost: String
) : Interceptor {
    /**
     * The interceptor's copy of the state; requests read the repository's current state, which a sign-in
     * changes before this copy follows.
     */
    private var authState: AuthState? = null

    init {
        // collectLatest keeps the field equal to the newest emitted state for as long as the scope
        // is alive.
        coroutineScope.launch {
            authRepositoryProvider.get().getAuthState().collectLatest {
                authState = it
            }
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {

        // The repository's current value is used first. The collected copy is used only when that
        // value is null.
        val authState = authRepositoryProvider.get().getAuthState().value ?: authState
        val invocation = chain.request().tag(Invocation::class.java)
        // Requests not made by Retrofit carry no Invocation tag, so the annotation is null and
        // they count as needing auth when the user is signed in.
        val annotation = invocation?.method()?.getAnnotation(
            NoAuth::class.java
        )
        val isAuthRequired: Boolean =
            (authState is AuthState.Authenticated && annotation == null)

        val authRepository = authRepositoryProvider.get()

        val requestBuilder = chain.request().newBuilder()

        // Only the host is compared with the API's (the base-URL setting); scheme, port and path are
        // ignored.
        if (chain.request().url.host == apiHost) {
            requestBuilder.addHeader("Greg-Platform", "Android")
            requestBuilder.addHeader("Greg-App-Build", "234")
            requestBuilder.addHeader("Greg-App-Version", "1.5.2.0")
            requestBuilder.addHeader("Device-Model", Build.MODEL)
            requestBuilder.addHeader(
                "User-Agent",
                "CareHub/1.5.2.0 - Android ${Build.VERSION.SDK_INT}"
            )
            if (isAuthRequired) {
                // This blocks the OkHttp thread until a token is returned. When the token is null,
                // the request goes out with no Authorization header.
                val token = runBlocking {
                    authRepository.getFreshAccessToken()
                }
                if (token != null) {
                    requestBuilder.addHeader("Authorization", "Bearer $token")
                }
            }
        }

        val request: okhttp3.Request = requestBuilder.build()
        val url = request.url.toString()
        val response = chain.proceed(request)
        val code = response.code
        // Requests sent while signed out, or marked NoAuth, never lead to a sign-out.
        if (isAuthRequired && code == 401 && !url.contains("signin")) {
            // This gives the state's class name, for example "Authenticated", or null when no
            // state is known.
            val state = authState?.javaClass?.simpleName
            AppLogger.w(UnauthorizedException("Received 401 from $url, auth state is $state"), "Received HTTP 401 response with state $state")
            analytics.logEventWithoutProperties(AnalyticsEvent.SIGNOUT_TRIGGERED_401)
            authRepository.signOut()
        }
        return response
    }
}
