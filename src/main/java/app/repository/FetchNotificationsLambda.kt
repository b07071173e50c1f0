/*
 * Requests one page of the user's notifications, sending an empty string when no cursor is given,
 * and returns the raw response.
 */
package app.repository

import retrofit2.Response
import greg.io.models.notifications.UserNotificationsResponse

class FetchNotificationsLambda(
    private val repository: FeedStateRepository,
    private val cursor:String?,
    ) {

    suspend operator fun invoke(): Response<UserNotificationsResponse> {
        return repository.api.getNotifications(cursor.orEmpty())
    }
}
