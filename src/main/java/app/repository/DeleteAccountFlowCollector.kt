/*
 * Runs the account deletion as a flow: it emits LOADING, wraps deleteUser in fetchResponse, and on
 * SUCCESS logs an analytics event and signs out before emitting the result.
 */
package app.repository

import app.analytics.AnalyticsEvent
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountFlowCollector(private val repository: AccountRepositoryImpl, private val userId: String) {
    suspend fun collect(collector: FlowCollector<ApiResult<Unit>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse(
            call = { repository.userSource.deleteUser(userId) },
            errorMessage = "Error deleting user account"
        )
        // Sign-out happens only after a successful delete, so a failure keeps the session.
        if (result.status == ApiResult.Status.SUCCESS) {
            repository.analytics.logEventWithoutProperties(AnalyticsEvent.SIGNOUT_TRIGGERED_DELETE)
            repository.authRepo.signOut()
        }
        collector.emit(result)
    }
}
