/*
 * Loads popups and reports compliance with one. The comply POST answers with a PopupsResponse, the
 * same type getPopups returns.
 */
package app.api

import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface PopupsApi {
    @GET("/plants/popups/")
    suspend fun getPopups(): Response<PopupsResponse>

    @POST("/plants/popups/comply/")
    suspend fun complyPopup(
        @Body body: PopupComplyDto,
    ): Response<PopupsResponse>
}
