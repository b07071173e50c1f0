/*
 * Holds the notification paging cursor and the loaded notification list in state flows. Two cold
 * flows, one marking notifications read and one fetching notifications, run helpers that receive
 * this repository. Nothing runs until a flow is collected, and collection happens on the caller's
 * context because no flowOn is applied.
 */
package app.repository

import app.api.NotificationsApi
import greg.io.models.notifications.NotificationDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class FeedStateRepository internal constructor(
  internal val api: NotificationsApi,
  environment: Retrofit
) : BaseRepository(environment), NotificationsRepository {
  internal val cursorState = MutableStateFlow<String?>(null)
  /**
   * The mutable flow itself is returned, typed as StateFlow, with no asStateFlow wrapper.
   */
  override fun observeCursor(): StateFlow<String?> = cursorState

  internal val notificationsState = MutableStateFlow<List<NotificationDto>>(emptyList())
  override fun getNotificationsFlow(): StateFlow<List<NotificationDto>> = notificationsState

  override fun markNotificationsAsRead() = flow<ApiResult<Unit>> { MarkNotificationReadFlow(this@FeedStateRepository)(this) }

  /**
   * A null cursor is passed straight to the helper.
   */
  override fun getNotifications(cursor: String?) = flow { GetUserNotificationsContinuation(this@FeedStateRepository, cursor)(this) }
}
