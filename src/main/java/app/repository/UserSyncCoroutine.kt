package app.repository

import app.auth.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.TimeZone

internal class UserSyncCoroutine(private val repository: UserRepositoryImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as authStates emits. Each sign-in's continuation flow is collected
        // fully before the next auth state is handled.
        repository.lifecycle.authStates().collect { authState ->
            when (authState) {
                is AuthState.SignedIn -> {
                    // Guest sessions skip the post-login sync.
                    if (!authState.isGuest()) {
                        val timeZone = TimeZone.getDefault().id
                        flow(PostLoginContinuation(repository, timeZone))
                                .flowOn(vn.k0_2.b)
                                .collect(UserSignInCollector(repository))
                    }
                }
                else -> {}
            }
        }
    }
}
