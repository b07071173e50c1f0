/*
 * Handles sign-in results and skips null values. A result carrying a user sets the Sentry user's
 * id and email, and every non-null result, including one without data, is stored in the
 * repository's user state.
 */
package app.repository

import greg.io.models.user.UserSignInResponse
import greg.io.models.util.ApiResult
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.flow.FlowCollector

class UserSignInCollector(private val repository: AccountRepositoryImpl) :
    FlowCollector<ApiResult<UserSignInResponse>?> {
    override suspend fun emit(value: ApiResult<UserSignInResponse>?) {
        if (value == null) return
        val user = value.data?.user
        if (user != null) {
            Sentry.setUser(
                User().apply {
                    id = user.id
                    email = user.email
                }
            )
        }
        repository._user.value = value
    }
}
