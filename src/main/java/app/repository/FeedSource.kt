package app.repository

import greg.io.models.notifications.NotificationDto
import greg.io.models.notifications.UserNotificationsResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's notifications and the cursor of the next page, as state that callers observe.
 */
interface NotificationsRepository {
    /** Loads a page: a null cursor loads the first page and replaces the list. */
    fun getNotifications(cursor: String? = null): Flow<ApiResult<UserNotificationsResponse>>

    fun getNotificationsFlow(): StateFlow<List<NotificationDto>>

    fun observeCursor(): StateFlow<String?>

    /** Marks the latest notification read. */
    fun markNotificationsAsRead(): Flow<ApiResult<Unit>>
}
