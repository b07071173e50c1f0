/*
 * Loads a page of user notifications into the shared repository state and reports it to a
 * collector, first as LOADING and then as the fetched result. The returned cursor is stored for
 * the next call, and the items are either appended to the list or replace it.
 */
package app.repository

import greg.io.models.notifications.UserNotificationsResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

class GetUserNotificationsContinuation(
    private val repository: FeedStateRepository,
    private val cursor:String?,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<UserNotificationsResponse>>
    ) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))

        val result = repository.fetchResponse(
            {
                FetchNotificationsLambda(repository = repository, cursor = cursor).invoke()
            },
            "Error loading user notifications"
        )

        // The cursor is overwritten on every call, so it becomes null when the result carries no
        // data.
        repository.cursorState.value = result.data?.cursor
        val fetchedNotificationItems = result.data?.notifications.orEmpty()
        // A non-null cursor means a later page, and its items go after the existing list. A null
        // cursor replaces the list.
        if(cursor != null){
            repository.notificationsState.value = repository.notificationsState.value + fetchedNotificationItems
        }else {
            repository.notificationsState.value = fetchedNotificationItems
        }

        collector.emit(result)
    }
}
