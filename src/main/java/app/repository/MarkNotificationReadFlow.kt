/*
 * Marks the newest notification as read. It checks whether the first entry in the shared
 * notifications state is unread, sends that id to the server through fetchResponse, and on success
 * rewrites the local state to match before emitting the result.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import greg.io.networking.webservices.MarkAsReadBody
import kotlinx.coroutines.flow.FlowCollector

internal class MarkNotificationReadFlow(
    private val repository: FeedStateRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Unit>>,
    ) {
        // The state check ignores case; an empty list gives null, which `== true` turns into
        // false, so it ends with an immediate success and no request.
        val isFirstNotificationUnread = repository.notificationsState.value.firstOrNull()
            ?.let { it.state.lowercase() != "read" } == true
        if (!isFirstNotificationUnread) {
            collector.emit(ApiResult(Status.SUCCESS, Unit, null, null))
            return
        }
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        // Only the latest notification is marked as read.
        val unreadIds = repository.notificationsState.value
            .take(1)
            .map { it.id }
        val apiResult = repository.fetchResponse({
            MarkAsReadRequestJob(repository, unreadIds)()
        }, "Error marking as read")
        // Local state changes only after the server call succeeds; on failure the list is left as
        // it was and the error result is still emitted.
        if (apiResult.status == Status.SUCCESS) {
            repository.notificationsState.value = repository.notificationsState.value
                .map {
                    if (unreadIds.contains(it.id)) {
                        it.copy(state = "read")
                    } else {
                        it
                    }
                }
        }
        collector.emit(apiResult)
    }

    internal class MarkAsReadRequestJob(
        private val repository: FeedStateRepository,
        private val ids: List<String>,
    ) {
        suspend operator fun invoke() =
            repository.api.markNotificationsAsRead(MarkAsReadBody(ids))
    }
}
