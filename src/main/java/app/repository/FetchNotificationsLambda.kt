package app.repository

import app.api.ApiResponse
import greg.io.models.notifications.UserNotificationsResponse

class FetchNotificationsLambda(
    private val repository: NotificationsRepositoryImpl,
    private val cursor:String?,
    ) {

    /**
     * Passes the cursor through unchanged. Paging is decided by the caller.
     */
    suspend operator fun invoke(): ApiResponse<UserNotificationsResponse> {
        return repository.api.getNotifications(cursor)
    }
}
