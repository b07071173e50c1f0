/*
 * Watches the authentication state. On each Authenticated value, it posts a login with the
 * device's default time-zone ID and passes the responses to UserSignInCollector.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.util.TimeZone

internal class UserSyncCoroutine(private val repository: AccountRepositoryImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // This suspends for as long as the auth-state flow keeps emitting. States other than
        // Authenticated are ignored.
        repository.authRepo.getAuthState().collect { authState ->
            when (authState) {
                is AuthState.Authenticated -> {
                    val timeZone = TimeZone.getDefault().id
                    repository.postLogin(timeZone)
                            .flowOn(Dispatchers.IO)
                            .collect(UserSignInCollector(repository))
                }
                else -> {}
            }
        }
    }
}
