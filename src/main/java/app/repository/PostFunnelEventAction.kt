package app.repository

import greg.io.networking.webservices.UserRequestBody

/**
 * Sends a funnel event for the current user; failures are handled by [safeApiCall].
 */
class PostFunnelEventAction(
    private val repository: AccountRepositoryImpl,
    private val eventName: String,
    private val eventDetail: String?,
    private val paywallProperties: UserRequestBody.PaywallProperties?,
) {
    /**
     * The result of safeApiCall is dropped, so callers cannot tell whether the event was posted.
     */
    suspend operator fun invoke() {
        repository.fetchResponse({
            repository.userSource.logFunnelEvent(
                UserRequestBody.FunnelEvent(eventName, eventDetail, paywallProperties)
            )
        }, "Error posting app funnel event")
    }
}
