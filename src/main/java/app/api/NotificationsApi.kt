/*
 * Retrieves notifications one cursor page at a time and marks them as read. The cursor is
 * non-null, so it is always sent, and the mark-as-read reply carries only a status.
 */
package app.api

import greg.io.models.notifications.UserNotificationsResponse
import greg.io.networking.webservices.MarkAsReadBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body

internal interface NotificationsApi {
    @GET("/plants/users/notifications/")
    suspend fun getNotifications(@Query("cursor") cursor: String): Response<UserNotificationsResponse>

    @POST("/plants/users/notifications/mark_as_read/")
    suspend fun markNotificationsAsRead(@Body markAsReadBody: MarkAsReadBody): Response<Unit>
}
