/*
 * Emits a loading result, asks the repository's session listener for a Google ID token, then emits
 * the repository's sign-in result for that token.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<*>>.logInWithBrowser (repository: AuthRepositoryImpl) {
    emit(ApiResult(Status.LOADING, null, null, null))
    val idToken = repository.sessionListener?.onGoogleSignInRequested()
    // A missing session listener also gives null here, so it ends in this error too.
    if (idToken == null) {
        emit(ApiResult(Status.ERROR, null, null, "Failed to retrieve Google ID token"))
        return
    }

    emit(repository.handleGoogleSignInResult(idToken))
}
